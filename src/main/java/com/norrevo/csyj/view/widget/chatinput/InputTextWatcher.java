package com.norrevo.csyj.view.widget.chatinput;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the input box on to the bar's callback.
 */
class InputTextWatcher implements TextWatcher {

	final ChatInputBar bar;

	InputTextWatcher(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (bar.callback != null) {
			bar.callback.onTextChanged(s, start, before, count);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
