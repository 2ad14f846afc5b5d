/*
 * Switches the bar from voice to text input: both panels close, the text box and voice toggle
 * show, the record button hides and the keyboard is requested.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TextSwitchClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	TextSwitchClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.hideAttachments();
		bar.hideEmotions();
		bar.showTextInput();
		bar.recordButton.setVisibility(View.GONE);
		bar.inputMethodManager.showSoftInput(bar.input, InputMethodManager.SHOW_IMPLICIT);// 直接开启软键盘
	}
}
