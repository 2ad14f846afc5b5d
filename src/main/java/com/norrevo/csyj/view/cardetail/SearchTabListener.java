/*
 * Applies a choice from SearchResultFragment's tab bar: position 0 merges the car-age filter's
 * parameters and position 1 the more-filter's parameters into searchParams, then reloads; any
 * other position does nothing.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.view.widget.filter.OnButtonClickListener;

class SearchTabListener implements OnButtonClickListener {
    final SearchResultFragment owner;

    SearchTabListener(SearchResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(int position) {
        switch (position) {
            case 0:
                owner.searchParams.putAll(owner.yearFilter.getParam_2());
                owner.loadData();
                break;

            case 1:
                owner.searchParams.putAll(owner.otherFilter.getParam_2());
                owner.loadData();
                break;

            default:
                break;
        }
    }
}
