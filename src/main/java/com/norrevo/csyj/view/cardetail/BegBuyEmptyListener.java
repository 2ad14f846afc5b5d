/*
 * When a beg-buy load finishes, stops DynamicListFragment's pull-to-refresh indicator and, if the
 * list came back empty, tells the user by toast.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

import java.util.ArrayList;

class BegBuyEmptyListener implements BegBuyListener {
    final DynamicListFragment owner;

    BegBuyEmptyListener(DynamicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBegBuyLoaded(ArrayList<DynamicBegBuyInfo> arrayList) {
        owner.pullListView.onRefreshComplete();
        if (arrayList.isEmpty()) {
            owner.showToast("没有更多的数据，您喝杯水再试试吧！");
        }
    }
}
