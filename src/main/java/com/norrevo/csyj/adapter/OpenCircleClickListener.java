/*
 * Opens the CheckCricle screen for a circle row, using the adapter's inflater context to build and
 * start the Intent.
 */
package com.norrevo.csyj.adapter;

import android.content.Intent;
import android.view.View;

import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.view.activity.CheckCricle;

/**
 * 开启圈子菜单
 */
class OpenCircleClickListener implements View.OnClickListener {
    final ContactExpandableAdapter adapter;
    final ContactInfo info;

    OpenCircleClickListener(ContactExpandableAdapter adapter, ContactInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.inflater.getContext(), CheckCricle.class);
        intent.putExtra("friend_group_id", info.getFriend_group_id());
        // True only when getIs_creator() is exactly "1"; a null value throws NullPointerException.
        intent.putExtra("is_create", info.getIs_creator().equals("1"));
        intent.putExtra("create", info.getCreator_name());
        // Starts the screen from the inflater's context, the same context the adapter was built
        // with.
        adapter.inflater.getContext().startActivity(intent);
    }
}
