/*
 * Handles the response to the introduce-new-friend request sent by AddFriendClickListener: success
 * does nothing, and shouldShowDialog returns false for this request.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class AddFriendCallback extends BaseJsonListener {

    AddFriendCallback(AddFriendClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    private final AddFriendClickListener listener;

    @Override
    public void onSuccess(Object result) {
        // 无需操作
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
