/*
 * Receives a parsed page of friend cars for FriendCarFragment and merges it into the adapter: a
 * pull-down refresh replaces the items, a page load appends them. Either way the refresh indicator
 * stops and the adapter redraws.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.FriendCarItem;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class FriendCarCallback extends BaseJsonListener<FriendCarItem> {
    final FriendCarFragment owner;
    final boolean refresh;

    FriendCarCallback(FriendCarFragment owner, Context c, boolean refresh) {
        super(c);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onListParsed(List<FriendCarItem> carItems) {
        // Only a refresh clears old items and reports an empty result by toast; an empty page load
        // appends nothing without any message.
        if (refresh) {
            owner.adapter.items.clear();
            if (carItems.isEmpty()) {
                owner.showToast("没有更多的数据，您喝杯水再试试吧！");
            }
        }
        owner.pullList.onRefreshComplete();
        owner.adapter.addAll(carItems);
        owner.adapter.refresh();
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }


}
