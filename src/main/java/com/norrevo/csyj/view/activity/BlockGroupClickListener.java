/*
 * Group-click listener for an expandable list on ManageCircle that consumes every group click.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

class BlockGroupClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    final ManageCircle manageCircleActivity;

    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int groupPosition, long id)
    {
        // Returning true marks the click as handled, so tapping a header never expands or
        // collapses its group.
        return true;
    }

    BlockGroupClickListener(ManageCircle managecircle)
    {
        manageCircleActivity = managecircle;
    }
}
