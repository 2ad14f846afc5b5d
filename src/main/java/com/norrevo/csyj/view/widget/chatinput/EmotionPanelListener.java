/*
 * Receives the three kinds of emotion grid tap: an emotion to insert, the delete key and a blank
 * cell.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.text.SpannableString;

public interface EmotionPanelListener {
	/**
	 * 当表情被点击的时候
	 */
	public void onInsert(SpannableString str);

	/**
	 * 用户点击删除按钮时点击进行表情删除
	 */
	public void onDelete();

	public void onBlank();

}
