/*
 * Pull-to-refresh listener for MyColleague's expandable list. Each pull calls requestAddColleague
 * on the activity, whichever view triggered the refresh.
 */
package com.norrevo.csyj.view.activity;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ColleagueRefreshListener
    implements PullToRefreshBase.OnRefreshListener<ExpandableListView>
{

    final MyColleague myColleagueActivity;

    ColleagueRefreshListener(MyColleague mycolleague)
    {
        myColleagueActivity = mycolleague;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView)
    {
        myColleagueActivity.requestAddColleague();
    }

}
