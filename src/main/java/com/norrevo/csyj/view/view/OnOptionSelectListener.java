/*
 * Callback base with an empty default, so subclasses override onOptionSelected only when needed.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

public abstract class OnOptionSelectListener {

    public void onOptionSelected(View optionView, int position) {
    }

}
