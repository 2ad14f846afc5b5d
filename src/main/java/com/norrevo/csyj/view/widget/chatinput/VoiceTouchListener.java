/*
 * Maps press, drag and release on the record button to the voice start, end and cancel callbacks.
 * The bar's recording flag remembers whether the finger left the button during the press.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.MotionEvent;
import android.view.View;

class VoiceTouchListener implements View.OnTouchListener {

	final ChatInputBar bar;

	VoiceTouchListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int y;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			bar.recording = true;
			if (bar.callback != null) {
				bar.callback.onVoiceStart();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// 手指移出按钮上方时取消录音
			y = (int) event.getY();
			// Touch y is measured from the button's top, so a negative value means the finger is
			// above it; moving back down does not restore recording.
			if (y < 0) {
				bar.recording = false;
			}
			break;

		case MotionEvent.ACTION_UP:
			if (bar.recording && bar.callback != null) {
				bar.callback.onVoiceEnd();
			} else if (!bar.recording && bar.callback != null) {
				bar.callback.onVoiceCancel();
			}
			break;

		case MotionEvent.ACTION_CANCEL:
			bar.recording = false;
			if (bar.callback != null) {
				bar.callback.onVoiceCancel();
			}
			break;
		default:
			break;
		}
		// Returning false lets the button's own touch handling run as well.
		return false;
	}
}
