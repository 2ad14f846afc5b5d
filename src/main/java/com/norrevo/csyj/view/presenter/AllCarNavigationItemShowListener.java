/*
 * Reacts to a navigation item being shown by re-reading the persisted state into
 * AllCarListPresenter, then refreshing all highlights for group 0 or forcing the shown item on for
 * group 1.
 */
package com.norrevo.csyj.view.presenter;

class AllCarNavigationItemShowListener implements com.norrevo.csyj.view.widget.filter.NavigationItemShowListener {

    AllCarNavigationItemShowListener(AllCarListPresenter allCarListPresenter) {
        this.presenter = allCarListPresenter;
    }

    @Override
    public void onNavigationItemShow(int groupIndex, int itemIndex) {
        presenter.restoreState();
        if (groupIndex == 0) {
            presenter.updateFilterStates();
        } else if (groupIndex == 1) {
            presenter.fragment.navigationBar.setItemState(itemIndex, true, true);
        }
    }

    final AllCarListPresenter presenter;
}
