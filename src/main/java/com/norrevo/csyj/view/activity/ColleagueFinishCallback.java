/*
 * Closes the MyColleague screen once a reply object has been parsed, after the base listener's own
 * handling of that object has run.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class ColleagueFinishCallback extends BaseJsonListener<Object>
{

    final MyColleague myColleagueActivity;

    ColleagueFinishCallback(MyColleague mycolleague, Context context)
    {
        super(context);
        myColleagueActivity = mycolleague;
    }

    @Override
    public void onObjectParsed(Object result)
    {
        super.onObjectParsed(result);
        myColleagueActivity.finish();
    }
}
