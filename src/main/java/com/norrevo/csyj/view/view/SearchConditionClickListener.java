/*
 * Click handler for one option of the search condition view. It clears selection on every child,
 * selects its own text view, and reports its index to the view's style listener when one is set.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.widget.TextView;

class SearchConditionClickListener implements View.OnClickListener {

    final SeachConditionView view;
    final TextView textView;
    final int index;

    SearchConditionClickListener(SeachConditionView view, TextView textView, int index) {

        this.view = view;
        this.textView = textView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        for (int i = 0; i < view.getChildCount(); i++) {

            view.getChildAt(i).setSelected(false);
        }
        // Selection is cleared before this call, so only this text view stays selected, provided
        // it is one of the view's children.
        textView.setSelected(true);
        if (view.style != null) {

            view.style.onOptionSelected(v, index);
        }
    }
}
