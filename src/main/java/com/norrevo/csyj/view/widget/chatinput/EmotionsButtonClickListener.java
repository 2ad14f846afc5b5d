/*
 * Opens the emotion panel in place of the attachment box; the keyboard and text input are left as
 * they are.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.view.View;

class EmotionsButtonClickListener implements View.OnClickListener {
	final ChatInputBar bar;

	EmotionsButtonClickListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.hideAttachments();
		bar.showEmotions();
	}
}
