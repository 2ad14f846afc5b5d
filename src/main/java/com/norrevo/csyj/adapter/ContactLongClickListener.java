/*
 * Long-press handler for friend rows; it returns false, so the long press is not consumed.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

/**
 * 长按监听事件
 *
 */
class ContactLongClickListener implements View.OnLongClickListener {
    final ContactExpandableAdapter adapter;

    ContactLongClickListener(ContactExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onLongClick(View view) {
        return false;
    }
}
