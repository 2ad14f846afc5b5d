/*
 * Touch handler that reports action code 10 with the feed item on each touch event, down, move and
 * up alike.
 */
package com.norrevo.csyj.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

class TouchOpenEditListener implements OnTouchListener {

	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	TouchOpenEditListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		adapter.listener.onAction(10, info);
		// Returning false leaves the event unconsumed, so the touched view's own handling, such as
		// focus or clicks, still runs.
		return false;
	}
}
