/*
 * Click handler on a photo row that calls the adapter's showBegPricePopup with the row's holder,
 * the clicked view and the feed item, so the popup can act on that row.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

/** 显示 更多 弹窗 */
class ShowDetailMenuListener implements OnClickListener {

	final DynamicPhotoViewHolder holder;

	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	ShowDetailMenuListener(DynamicFeedAdapter adapter, DynamicPhotoViewHolder holder, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.showBegPricePopup(holder, v, info);
	}
}
