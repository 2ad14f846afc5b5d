/*
 * Approve action in a pending-colleague popup. It sends verification status "1" for the user,
 * closes the popup and starts a refresh of the MyColleague list.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.PopupWindow;

class ApproveColleagueClickListener implements View.OnClickListener{
    final String userId;
    final PopupWindow popup;
    final WaitVerificationColleague activity;

    ApproveColleagueClickListener(final WaitVerificationColleague activity,
                                  String userId, PopupWindow popup){
        this.activity = activity;
        this.userId = userId;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // "1" is the approve value; RejectColleagueClickListener sends "2" through the same call.
        activity.verifyUser(this.userId, "1");
        this.popup.dismiss();
        // MyColleague.instance must be non-null here, or this line throws a NullPointerException.
        MyColleague.instance.pullToRefreshList.setRefreshing();
    }
}
