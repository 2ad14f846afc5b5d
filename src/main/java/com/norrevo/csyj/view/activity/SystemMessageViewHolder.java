/*
 * Holds the four views of one message row, looked up once from the inflated item view so the
 * adapter can rebind them on recycling without repeated lookups.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

class SystemMessageViewHolder {
	final SystemMessageActivity activity;
	public SystemMessageViewHolder(SystemMessageActivity activity, View itemView) {
		this.activity = activity;
		// Each lookup returns null if the item view lacks the id, and the adapter uses title,
		// content and time directly.
		typeImage = (NetworkImageView) itemView.findViewById(R.id.item_message_type_image);
		title = (TextView) itemView.findViewById(R.id.item_message_title);
		content = (TextView) itemView.findViewById(R.id.item_message_content);
		time = (TextView) itemView.findViewById(R.id.item_message_time);

	}

	NetworkImageView typeImage;
	TextView title;
	TextView content;
	TextView time;
}
