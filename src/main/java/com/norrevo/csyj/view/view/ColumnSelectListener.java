/*
 * Records the position picked in the third column as currentItem[2] on the owning city chooser,
 * with no other side effect.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;

class ColumnSelectListener implements OnItemSelectedListener {
    final CityChooseView_ owner;

    ColumnSelectListener(CityChooseView_ view) {
        owner = view;
    }

    @Override
    public void onItemSelected(View view, int pos) {
        owner.currentItem[2] = pos;
    }
}
