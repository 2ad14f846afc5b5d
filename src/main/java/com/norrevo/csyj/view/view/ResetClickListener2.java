/*
 * Hides the confirm view and the finish-edit button, shows compileLayout and sets the hot-city
 * grid's state to 0.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class ResetClickListener2 implements View.OnClickListener {
    final CityChooseView owner;

    ResetClickListener2(CityChooseView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.confirmView.setVisibility(View.GONE);
        owner.finishEditButton.setVisibility(View.GONE);
        owner.compileLayout.setVisibility(View.VISIBLE);
        owner.hotCityGrid.setState(0);
    }
}
