/*
 * Binds the SystemMessageActivity's messages list to rows of item_message_list. The list belongs
 * to the activity and is read on each call, so every change must be followed by
 * notifyDataSetChanged. Each row view caches a SystemMessageViewHolder under the id_item_message
 * tag key, so view lookups happen once per row view.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrevo.csyj.entity.chat.SystemMessageEntity;
import com.example.zhihuangtongerqi.R;

class SystemMessageAdapter extends BaseAdapter {
	final SystemMessageActivity activity;
	SystemMessageAdapter(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.messages.size();
	}

	@Override
	public Object getItem(final int position) {
		return activity.messages.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The row id is the message's own id, not its position.
		return activity.messages.get(position).getMessage_id();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_message_list, null);
		}
		// A keyed tag lets the holder sit beside other tags on the same view.
		SystemMessageViewHolder viewHolder = (SystemMessageViewHolder) convertView.getTag(R.id.id_item_message);
		if (viewHolder == null) {
			viewHolder = new SystemMessageViewHolder(activity, convertView);
			convertView.setTag(R.id.id_item_message, viewHolder);
		}
		SystemMessageEntity message = activity.messages.get(position);

		// Both branches set a colour because a recycled row keeps the last one; is_read 0 shows
		// blue, any other value grey.
		if (message.getIs_read() == 0) {
			viewHolder.content.setTextColor(Color.BLUE);
		}
		else {
			viewHolder.content.setTextColor(Color.GRAY);
		}

		viewHolder.title.setText(message.getSender());
		viewHolder.content.setText(message.getSummary());
		viewHolder.time.setText(message.getSend_time());
		return convertView;
	}
}
