/*
 * Plain holder of one feed row's views, shared by the click handlers in this package, which read
 * the comment input, reply area and comment icon through it.
 */
package com.norrevo.csyj.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netroid.image.NetworkImageView;

/** 动态ViewHolder */
class DynamicViewHolder {

	NetworkImageView avatar;
	TextView nameText, timeText, contentText, locationText, priceText, carText;
	TextView praiseCountText, commentCountText;
	ImageView praiseIcon, commentIcon, shareIcon, callIcon;
	/**
	 * The send handlers hide replyLayout and show commentIcon again after each send, while the
	 * reply popup handlers hide commentIcon when the input opens.
	 */
	LinearLayout commentLayout, replyLayout;
	EditText commentInput;
	Button sendButton;

	/**
	 * Fixed at construction, so one holder always belongs to one adapter.
	 */
	final DynamicFeedAdapter adapter;

	DynamicViewHolder(DynamicFeedAdapter adapter) {
		this.adapter = adapter;
	}
}
