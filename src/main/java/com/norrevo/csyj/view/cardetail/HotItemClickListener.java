/*
 * On click, passes one hot-search entry to the hotListener of the adapter's fragment. The listener
 * is read at click time, and clicks are ignored while it is null.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.entity.seach.SeachHot;

class HotItemClickListener implements View.OnClickListener {

    final SearchHotAdapter adapter;

    final SeachHot hot;

    HotItemClickListener(SearchHotAdapter adapter, SeachHot hot) {
        this.adapter = adapter;
        this.hot = hot;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.hotListener != null) {
            adapter.fragment.hotListener.onHotSelected(hot);
        }
    }

}
