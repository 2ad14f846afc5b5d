/*
 * Keeps every group of MyColleague's expandable list fixed. Returning true consumes each group
 * click, so tapping never expands or collapses a group.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

class ColleagueGroupClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    final MyColleague myColleagueActivity;

    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int groupPosition, long id)
    {
        return true;
    }

    ColleagueGroupClickListener(MyColleague mycolleague)
    {
        myColleagueActivity = mycolleague;
    }
}
