/*
 * Row tap handler for the contact list: it either dismisses a row's delete state or forwards the
 * tap to the adapter's itemClickListener, and does neither while that listener is null.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.ContactInfo;

/**
 * 每条数据点击事件对象
 *
 */
class ContactItemClickListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;
    final ContactInfo info;
    final int groupPosition;
    final int childPosition;

    ContactItemClickListener(ContactExpandableAdapter adapter, ContactInfo info, int groupPosition,
                             int childPosition) {
        this.adapter = adapter;
        this.info = info;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            // A row in state 3 is showing its delete area; the first tap resets the state to 0 and
            // redraws the list, hiding the area, instead of reporting a click.
            if (info.getState() == 3) {
                info.setState(0);
                adapter.notifyDataSetChanged();
            } else {
                adapter.itemClickListener.onContactClick(info, groupPosition, childPosition);
            }
        }
    }
}
