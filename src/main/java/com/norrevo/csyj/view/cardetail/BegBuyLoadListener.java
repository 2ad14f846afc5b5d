/*
 * On a beg-buy load result, empties the owner's adapter and stops its refresh indicator; the
 * delivered list itself is not read.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

import java.util.ArrayList;

class BegBuyLoadListener implements BegBuyListener {
    final DynamicListFragment owner;

    BegBuyLoadListener(DynamicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBegBuyLoaded(ArrayList<DynamicBegBuyInfo> arrayList) {
        owner.adapter.clear();
        owner.pullListView.onRefreshComplete();
    }
}
