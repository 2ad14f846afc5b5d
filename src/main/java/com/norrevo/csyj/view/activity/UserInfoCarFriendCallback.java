/*
 * On a successful car-friend reply, casts the object to CarFriendInfo and passes it to
 * UserInfoActivity.showFriendInfo. showCarFriend runs the base onSuccess first, so the base
 * handling happens once, before the activity updates.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.cardetail.CarFriendInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

class UserInfoCarFriendCallback extends BaseJsonListener<CarFriendInfo> {
    final UserInfoActivity activity;

    UserInfoCarFriendCallback(final UserInfoActivity activity,
                          Context context){
        super(context);
        this.activity = activity;
    }

    public void showCarFriend(CarFriendInfo object) {
        super.onSuccess(object);
        this.activity.showFriendInfo(object);
    }

    @Override
    public void onSuccess(Object object) {
        showCarFriend((CarFriendInfo) object);
    }
}
