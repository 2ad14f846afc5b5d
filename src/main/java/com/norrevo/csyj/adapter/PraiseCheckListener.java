/*
 * Popup entry for praising: it closes the popup, then reports action code 5 only when the item is
 * not yet praised, and otherwise shows a toast saying it was already praised.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

/** 点赞 */
class PraiseCheckListener implements OnClickListener {

	final DynamicBegBuyInfo info;
	final PopupWindow popup;
	final DynamicFeedAdapter adapter;

	PraiseCheckListener(DynamicFeedAdapter adapter, PopupWindow popup, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.popup = popup;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		// The praised flag is a string, and only exactly "0" counts as not praised; any other
		// value leads to the toast.
		if (info.getDetail().getIs_praised().equals("0"))
			adapter.listener.onAction(5, info);
		else
			Toast.makeText(adapter.context, "您已点赞", 500).show();
	}
}
