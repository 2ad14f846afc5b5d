/*
 * Receives the parsed mutual-friend list for SellerInfoFragment, stores it in the fragment's
 * commonFriends and shows its size in parentheses, so three friends show "(3)". The stored list
 * later decides whether tapping the second content row opens the common-friend screen.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class CommonFriendsCallback extends BaseJsonListener<CarCommonFriend> {
    final SellerInfoFragment owner;

    CommonFriendsCallback(SellerInfoFragment paramSellerInfoFragment, Context paramFragmentActivity) {
        super(paramFragmentActivity);
        this.owner = paramSellerInfoFragment;
    }

    @Override
    public void onListParsed(List<CarCommonFriend> paramList) {
        super.onListParsed(paramList);
        this.owner.commonFriends = paramList;
        owner.friendsCountView.setText("(" + this.owner.commonFriends.size() + ")");
    }
}
