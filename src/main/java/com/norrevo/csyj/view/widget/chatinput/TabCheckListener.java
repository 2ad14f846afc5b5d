/*
 * Rebuilds the emotion pager when the normal tab is checked; checking any other tab id changes
 * nothing.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.widget.RadioGroup;

import com.example.zhihuangtongerqi.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final EmotionPanel panel;

	TabCheckListener(EmotionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.widget_chat_input_emotions_normal:
			panel.setupPager();
			break;
		}
	}
}
