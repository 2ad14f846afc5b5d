/*
 * Caches the two avatars and the car-count text of a non-direct recommendation row; it is stored
 * as the row's tag so recycled rows skip view lookups.
 */
package com.norrevo.csyj.view.activity;

import android.widget.TextView;

import com.norrevo.csyj.view.view.RoundAngleImageView;

class RecommendSecondaryViewHolder {
    final RecommendAdapter adapter;
    TextView carCountText;
    RoundAngleImageView avatarView1;
    RoundAngleImageView avatarView2;

    RecommendSecondaryViewHolder(RecommendAdapter adapter) {
        this.adapter = adapter;
    }
}
