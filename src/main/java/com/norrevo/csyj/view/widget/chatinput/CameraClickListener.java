/*
 * Passes a click on the camera button to the bar's callback, and ignores it while no callback is
 * set.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	CameraClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.callback != null) {
			bar.callback.onCamera();
		}
	}

}
