/*
 * Passes a click on the picture button to the bar's callback, and ignores it while no callback is
 * set.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	PictureClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.callback != null) {
			bar.callback.onPicture();
		}
	}
}
