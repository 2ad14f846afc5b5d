/*
 * Click handler for one popup menu entry: it closes the popup, then passes action code 6 and the
 * clicked feed item to the adapter's listener.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

class ActionSixListener implements OnClickListener {

	final PopupWindow popup;
	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	ActionSixListener(DynamicFeedAdapter adapter, PopupWindow popup, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.popup = popup;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed first, so it is already gone whatever the listener does next.
		popup.dismiss();
		adapter.listener.onAction(6, info);
	}
}
