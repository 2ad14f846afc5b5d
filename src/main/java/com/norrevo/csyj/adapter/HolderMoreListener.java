/*
 * Click handler that asks the adapter to show its join popup, passing the row's view holder, the
 * clicked view and the feed item so the popup's entries can act on that row.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

/** 显示 更多 弹窗 */
class HolderMoreListener implements OnClickListener {

	final DynamicViewHolder holder;
	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	HolderMoreListener(DynamicFeedAdapter adapter, DynamicViewHolder holder, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.showJoinPopup(holder, v, info);
	}
}
