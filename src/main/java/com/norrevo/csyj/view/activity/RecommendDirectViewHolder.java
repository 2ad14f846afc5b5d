/*
 * Caches the avatar, name and car-count views of a direct-friend row, so getView can refill a
 * recycled row without looking them up again.
 */
package com.norrevo.csyj.view.activity;

import android.widget.TextView;

import com.norrevo.csyj.view.view.RoundAngleImageView;

class RecommendDirectViewHolder {
    final RecommendAdapter adapter;
    RoundAngleImageView avatarView;
    TextView nameText;
    TextView carCountText;

    RecommendDirectViewHolder(RecommendAdapter adapter) {
        this.adapter = adapter;
    }
}
