/*
 * List scroll listener for the city chooser; onScroll does nothing.
 */
package com.norrevo.csyj.view.view;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final CityChooseView owner;

    ScrollListener(CityChooseView view) {
        owner = view;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // On any change of scroll state while the hot-city area is shown, clicks the indicator and
        // then the finish-edit button.
        if (owner.hotCityScroll.isShown()) {
            owner.indicatorView.performClick();
            owner.finishEditButton.performClick();
        }
    }
}
