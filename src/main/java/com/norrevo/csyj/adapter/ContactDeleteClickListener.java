/*
 * Delete-icon handler for a friend row: it passes the row's ContactInfo to the adapter's
 * selectListener, which is read when the click happens, and does nothing if that field is null.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.ContactInfo;

/**
 * 删除点击事件
 *
 */
class ContactDeleteClickListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;
    final ContactInfo info;

    ContactDeleteClickListener(ContactExpandableAdapter adapter, ContactInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public void onClick(View v) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onContactSelected(info);
        }
    }
}
