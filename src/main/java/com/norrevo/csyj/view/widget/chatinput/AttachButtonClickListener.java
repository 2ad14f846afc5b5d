/*
 * Handles a click on the attach switch. It closes the keyboard, opens the attachment box and
 * returns the bar to text input with the emotion panel closed.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class AttachButtonClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	AttachButtonClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is closed first so it does not cover the attachment box that opens next.
		bar.inputMethodManager.hideSoftInputFromWindow(bar.input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 直接关闭软键盘
		bar.showAttachments();
		bar.hideRecordButton();
		bar.showTextInput();// 文本显示
		bar.hideEmotions();
	}
}
