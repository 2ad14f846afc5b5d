/*
 * Passes a click on the car button to the bar's callback; with no callback set, the click is
 * ignored.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;

class CarClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	CarClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.callback != null) {
			bar.callback.onCar();
		}
	}
}
