/*
 * Switches the bar to voice input: after closing the keyboard and both panels, it hides the text
 * box, shows the text toggle and reveals the record button.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class VoiceSwitchClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	VoiceSwitchClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.inputMethodManager.hideSoftInputFromWindow(bar.input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 直接关闭软键盘
		bar.hideAttachments();
		bar.hideEmotions();
		bar.showVoiceInput();
		bar.showRecordButton();
	}
}
