/*
 * Sends the typed text through the callback, then clears the box and closes the keyboard and both
 * panels; blank text or a missing callback sends nothing.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;

import com.norrevo.csyj.util2.StringUtils;

class SendClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	SendClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.callback != null) {
			String content = bar.input.getText().toString();
			if (StringUtils.isBlank(content)){
							return;
						}
			// The box is cleared before onSend, so the callback already sees it empty.
			bar.input.setText("");
			bar.callback.onSend(content, bar.sendType);
			bar.hideAll();
		}
	}
}
