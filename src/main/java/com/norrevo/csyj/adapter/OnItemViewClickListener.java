/*
 * Receives the row's root view after a picker row tap.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

/**
 * 监听事件
 *
 */
public interface OnItemViewClickListener {
    public void onViewClick(View view);
}
