/*
 * Popup entry for photo rows that closes the popup, hides the row's comment icon and asks the
 * adapter to open the comment input for the feed item.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

/** 回复评论 */
class ReplyDetailPopupListener implements OnClickListener {

	final DynamicPhotoViewHolder holder;
	final DynamicBegBuyInfo info;
	final PopupWindow popup;
	final DynamicFeedAdapter adapter;

	ReplyDetailPopupListener(DynamicFeedAdapter adapter, PopupWindow popup, DynamicPhotoViewHolder holder,
			DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.popup = popup;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		// The icon stays hidden while the input is open; the send handlers make it visible again
		// after sending.
		holder.commentIcon.setVisibility(View.GONE);
		adapter.openCommentInput(holder, info);
	}
}
