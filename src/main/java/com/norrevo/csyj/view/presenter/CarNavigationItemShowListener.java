/*
 * Refreshes CarListPresenter's navigation highlights when an item is shown. For items 2 and 3 it
 * also reapplies the remembered car-age and more selections to their filter widgets, so an
 * unconfirmed change gives way to the last confirmed one.
 */
package com.norrevo.csyj.view.presenter;

class CarNavigationItemShowListener implements com.norrevo.csyj.view.widget.filter.NavigationItemShowListener {
    CarNavigationItemShowListener(CarListPresenter listPresenter) {
        this.presenter = listPresenter;
    }

    @Override
    public void onNavigationItemShow(int groupIndex, int itemIndex) {
        if (groupIndex == 0) {
            presenter.updateFilterStates();
        } else if (groupIndex == 1) {
            presenter.fragment.navigationBar.setItemState(itemIndex, true, true);
        }
        if (itemIndex == 2 || itemIndex == 3) {
            presenter.fragment.yearFilter.setYearSelect(presenter.yearSelectLocation);
            presenter.fragment.otherFilter.setCurrentSelectIndex(presenter.otherSelectIndex);
        }
    }

    final CarListPresenter presenter;
}
