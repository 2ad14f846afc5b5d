/*
 * Caches the child views of one picker row; the adapter fills these fields once per inflated view
 * and reuses them for recycled views.
 */
package com.norrevo.csyj.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.view.view.RoundAngleImageView;

/**
 * 通讯录选择界面
 */
class ContactSelectViewHolder{
    /**
     * 条目左侧头像
     */
    RoundAngleImageView leftImg;
    /**
     * Found by the same id as leftImg, so both fields refer to one view.
     */
    ImageView avatarImg;
    /**
     * 创建复选框
     */
    ImageView checkBox;
    /**
     * Always hidden in the picker.
     */
    LinearLayout management;
    ImageView readIcon;
    TextView nameText;

    RelativeLayout root;
    final ContactSelectAdapter adapter;

    ContactSelectViewHolder(ContactSelectAdapter adapter) {
        this.adapter = adapter;
    }
}
