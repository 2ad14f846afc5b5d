/*
 * Caches a friend row's root view and its head and state images for FriendAdapter.
 */
package com.norrevo.csyj.a.friend;

import android.view.View;
import android.widget.ImageView;

class FriendViewHolder {
	final FriendAdapter adapter;

	FriendViewHolder(FriendAdapter adapter) {
		this.adapter = adapter;
	}

	View rootView;
	ImageView headImage, stateImage;

}
