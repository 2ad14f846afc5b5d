/*
 * Invites to install every loaded friend whose getIs_sct_installed value is exactly "0". Their
 * mobiles are sent through CommonFriendFragment.introduceToInstalled.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.norrevo.csyj.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

// 邀请朋友来看看
class InviteClickListener implements View.OnClickListener {

    final CommonFriendFragment fragment;

    InviteClickListener(CommonFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<CarCommonFriend> friends = fragment.friendAdapter.getItems();
        List<CarCommonFriend> toInstalled = new ArrayList<CarCommonFriend>();
        for (CarCommonFriend f : friends) {
            if (f.getIs_sct_installed().equals("0")) {
                toInstalled.add(f);
            }
        }
        // When no friend matches, a toast is shown and no request is sent.
        if (toInstalled.isEmpty()) {
            fragment.showToast("没有可以邀请的好友");
            return;
        }
        // Collects getFriend_mobile from each chosen friend into the single string the request
        // expects.
        String mobiles = AppUtils.joinMethodResults(
                CarCommonFriend.class, toInstalled, "getFriend_mobile");
        fragment.introduceToInstalled(mobiles);
    }

}
