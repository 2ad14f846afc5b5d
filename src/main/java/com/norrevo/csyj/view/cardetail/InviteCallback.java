/*
 * Shows a success toast whenever a data string comes back for the invite request; the string
 * itself is not read.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class InviteCallback extends BaseJsonListener {

    InviteCallback(CommonFriendFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    private final CommonFriendFragment fragment;

    @Override
    public void onDataString(String jsonval) {
        fragment.showToast("邀请成功");
    }
}
