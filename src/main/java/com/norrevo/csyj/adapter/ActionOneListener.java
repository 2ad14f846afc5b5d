/*
 * Popup entry click handler that reports action code 1 with its feed item to the adapter's
 * listener and then closes the popup.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

class ActionOneListener implements OnClickListener {

	final DynamicBegBuyInfo info;
	final PopupWindow popup;
	final DynamicFeedAdapter adapter;

	ActionOneListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info, PopupWindow popup) {
		this.adapter = adapter;
		this.info = info;
		this.popup = popup;

	}

	@Override
	public void onClick(View v) {
		// Unlike the other popup entry handlers here, the listener runs before the dismissal, so
		// it is called while the popup is still showing.
		adapter.listener.onAction(1, info);
		popup.dismiss();
	}
}
