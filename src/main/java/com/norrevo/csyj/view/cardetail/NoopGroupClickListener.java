/*
 * Returning true marks the group click as handled, so ExpandableListView skips its default expand
 * or collapse and the groups updateAdapter expanded stay open.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 忽略分组的点击
 */
class NoopGroupClickListener implements ExpandableListView.OnGroupClickListener {

    NoopGroupClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    private final ContactFragment fragment;

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
