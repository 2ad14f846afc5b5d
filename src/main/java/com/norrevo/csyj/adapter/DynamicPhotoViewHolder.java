/*
 * View holder for feed rows that show a photo or video cover; it adds photo, status, title,
 * subtitle, date and play icon views to the shared row views of its superclass.
 */
package com.norrevo.csyj.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netroid.image.NetworkImageView;

/** 动态 图片 ViewHolder */
class DynamicPhotoViewHolder extends DynamicViewHolder {

	NetworkImageView photo;
	TextView statusText, titleText, subtitleText, dateText;
	RelativeLayout photoLayout;
	ImageView videoIcon, playIcon;

	/**
	 * Refers to the same adapter object as the inherited adapter field, kept under a second name.
	 */
	final DynamicFeedAdapter adapter2;

	DynamicPhotoViewHolder(DynamicFeedAdapter adapter) {
		super(adapter);
		this.adapter2 = adapter;
	}
}
