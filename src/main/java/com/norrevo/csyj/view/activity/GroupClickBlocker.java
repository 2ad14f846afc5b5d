/*
 * Group-click listener that always returns true. This marks every group click as handled, so
 * ExpandableListView never expands or collapses a group on tap.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final TransmitSelectContact activity;

    GroupClickBlocker(final TransmitSelectContact activity){
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
