/*
 * After a verification request succeeds, reloads the pending list, then the MyColleague list, then
 * SettingActivity's colleague count. Both static instances must be non-null, or the matching call
 * throws.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class VerificationHandledCallback extends BaseJsonListener {
    final WaitVerificationColleague colleague;

    VerificationHandledCallback(final WaitVerificationColleague colleague,
                              Context context){
        super(context);
        this.colleague = colleague;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        this.colleague.loadPendingList();
        MyColleague.instance.loadData();
        SettingActivity.instance.loadColleagueCount();
    }
}
