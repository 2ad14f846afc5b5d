/*
 * Click listener set on MyColleague's pending header. Any tap opens the wait-verification
 * colleague screen through Navigator, using the activity held by the WaitVerificationCallback that
 * created it.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.view.View;

import com.norrevo.csyj.util.Navigator;

class WaitVerificationClickListener
    implements android.view.View.OnClickListener
{

    final WaitVerificationCallback callback;

    @Override
    public void onClick(View view)
    {
        Navigator.openWaitVerificationColleague((Context)callback.myColleagueActivity);
    }

    WaitVerificationClickListener(WaitVerificationCallback waitverificationcallback)
    {
        callback = waitverificationcallback;
    }
}
