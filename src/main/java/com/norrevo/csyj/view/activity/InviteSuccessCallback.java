/*
 * Shows the toast 邀请成功 (invite succeeded) on UserInfoActivity when the invite reply arrives. It
 * replaces the base onDataString without calling super.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class InviteSuccessCallback extends BaseJsonListener {
    final UserInfoActivity activity;

    InviteSuccessCallback(final UserInfoActivity activity,
                          Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDataString(String dataStr) {
        this.activity.showToast("邀请成功");
    }
}
