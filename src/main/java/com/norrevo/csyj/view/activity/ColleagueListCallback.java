/*
 * Receives the colleague list for MyColleague without a progress dialog, hands it to
 * showColleagues, then ends the pull-to-refresh animation.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.set.Colleague;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class ColleagueListCallback extends BaseJsonListener<Colleague>
{

    final MyColleague myColleagueActivity;

    ColleagueListCallback(MyColleague mycolleague, Context context)
    {
        super(context);
        myColleagueActivity = mycolleague;
    }

    @Override
    public boolean shouldShowDialog()
    {
        return false;
    }

    @Override
    public void onListParsed(List<Colleague> list)
    {
        super.onListParsed(list);
        // Only a non-null empty list triggers the fixed toast. A null list skips the toast but is
        // still passed to showColleagues.
        if (list != null && list.size() == 0)
            myColleagueActivity.showToast("\u6CA1\u6709\u66F4\u591A\u7684\u6570\u636E\uFF0C\u60A8\u53EF\u4EE5\u6DFB\u52A0\u65B0\u540C\u4E8B");
        myColleagueActivity.showColleagues(list);
        // Runs after showColleagues, so the refresh indicator stops whatever result arrived.
        myColleagueActivity.pullToRefreshList.onRefreshComplete();
    }
}
