/*
 * Reject action in a pending-colleague popup. It sends verification status "2" for the user,
 * closes the popup and starts a refresh of MyColleague's list.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.PopupWindow;

class RejectColleagueClickListener implements View.OnClickListener{
    final String userId;
    final PopupWindow popup;
    final WaitVerificationColleague activity;

    RejectColleagueClickListener(final WaitVerificationColleague activity,
                                  String userId, PopupWindow popup){
        this.activity = activity;
        this.userId = userId;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.activity.verifyUser(this.userId, "2");
        this.popup.dismiss();
        // MyColleague.instance must be non-null here, or this line throws a NullPointerException.
        MyColleague.instance.pullToRefreshList.setRefreshing();
    }
}
