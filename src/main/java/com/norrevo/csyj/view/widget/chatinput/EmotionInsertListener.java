/*
 * Applies emotion panel actions to the bar's input box: it inserts a spanned emotion at the
 * cursor, or deletes backward, removing a bracketed code as one unit.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.text.SpannableString;

class EmotionInsertListener implements EmotionPanelListener {

	final ChatInputBar bar;

	EmotionInsertListener(ChatInputBar bar) {
		this.bar = bar;
	}

	@Override
	public void onDelete() {
		int idx = bar.input.getSelectionStart();
		String str = bar.input.getText().toString();
		// A cursor at 0, or no selection at all (-1), deletes nothing.
		if (idx > 0) {
			// 光标前一个字符
			String cur = str.substring(idx - 1, idx);
			if ("]".equals(cur)) {
				// For "hi[smile]" with the cursor at 9, the last "[" at or before index 8 is at 2,
				// so delete(2, 9) leaves "hi"; if there is no "[", only the "]" is removed.
				int start = str.lastIndexOf("[", idx - 1);
				bar.input.getText().delete(start < 0 ? idx - 1 : start, idx);
			} else {
				bar.input.getText().delete(idx - 1, idx);
			}
		}
	}

	@Override
	public void onInsert(SpannableString str) {
		bar.input.getText().insert(bar.input.getSelectionStart(), str);
	}

	@Override
	public void onBlank() {
	}
}
