/*
 * Turns a tap on an emotion grid cell into a call on the panel listener, chosen by the string tag
 * of the cell's view: a delete tag, a blank tag, or otherwise the emotion's text key. For an
 * emotion, it builds a SpannableString of the key covered by an ImageSpan, so the input box shows
 * a picture while its text stays the key. A null tag, or a panel with no listener, makes the tap
 * do nothing.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.adapter.EmotionPickerAdapter;
import com.norrevo.csyj.util2.LogUtil;
import com.example.zhihuangtongerqi.R;

class EmotionItemClickListener implements AdapterView.OnItemClickListener {

	final EmotionPanel panel;
	final EmotionPickerAdapter adapter;

	EmotionItemClickListener(EmotionPanel panel, EmotionPickerAdapter adapter) {
		this.panel = panel;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		String key = (String) view.getTag();

		if ("tag_emotion_delete".equals(key)) {
			if (panel.listener != null) {
				panel.listener.onDelete();
			}
		} else if ("tag_emotion_blank".equals(key)) {

			if (panel.listener != null) {
				panel.listener.onBlank();
			}

		} else {

			if (panel.listener != null && key != null) {
				LogUtil.debug(key);

				SpannableString str = new SpannableString(key);
				// For emotion cells, the adapter's item id must be a drawable resource id; it is
				// narrowed to int for getDrawable.
				Drawable drawable = panel.activity.getResources().getDrawable((int) adapter.getItemId(position));
				int size = panel.activity.getResources().getDimensionPixelSize(
						R.dimen.ex_widget_chat_input_emotion_item_show_size_small);

				drawable.setBounds(0, 0, size, size);
				ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

				str.setSpan(span, 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				panel.listener.onInsert(str);
			}

		}
	}
}
