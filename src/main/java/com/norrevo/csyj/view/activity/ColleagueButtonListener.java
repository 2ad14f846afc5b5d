/*
 * Forwards any click on its view to MyColleague.requestQuitCompany. The clicked view itself is not
 * used.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class ColleagueButtonListener
    implements android.view.View.OnClickListener
{

    final MyColleague myColleagueActivity;

    @Override
    public void onClick(View view)
    {
        myColleagueActivity.requestQuitCompany();
    }

    ColleagueButtonListener(MyColleague mycolleague)
    {
        myColleagueActivity = mycolleague;
    }
}
