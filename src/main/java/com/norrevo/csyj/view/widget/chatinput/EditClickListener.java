/*
 * Tapping the text box closes the attachment box and the emotion panel and asks for the soft
 * keyboard, so only one input surface shows at a time.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EditClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	EditClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.hideAttachments();
		bar.hideEmotions();
		bar.inputMethodManager.showSoftInput(bar.input, InputMethodManager.SHOW_IMPLICIT);// 直接开启软键盘
	}
}
