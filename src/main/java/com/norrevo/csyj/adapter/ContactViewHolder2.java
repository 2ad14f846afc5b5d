/*
 * Caches the child views of one contact row, filled once by ContactExpandableAdapter.createHolder
 * and reused for recycled views.
 */
package com.norrevo.csyj.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.view.view.RoundAngleImageView;

/**
 * 通讯录条目
 */
class ContactViewHolder2 {
    RelativeLayout root;
    /**
     * 条目左侧头像
     */
    RoundAngleImageView leftImg;
    LinearLayout management;
    ImageView readIcon;
    /**
     * Shows the friend name, circle name or create label, depending on the row type.
     */
    TextView content;
    TextView content2;
    /**
     * Subtitle line: relationship counts for friends, the creator for circles.
     */
    TextView content3;
    ImageView bottomLine;
    ImageView bottomLine1;
    /**
     * Delete area that is visible only when the contact's state is 3; it holds deleteIcon.
     */
    FrameLayout rightLayout;
    ImageView deleteIcon;

    final ContactExpandableAdapter adapter;

    ContactViewHolder2(ContactExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
