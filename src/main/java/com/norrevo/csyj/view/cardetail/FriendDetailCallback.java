/*
 * Takes the parsed friend detail for SellerInfoFragment. onObjectParsed passes it to
 * onFriendLoaded, which runs the base handling, fills the seller views through setFriendInfo and
 * then stores the object as friendInfo. That stored value is what lets the first content row open
 * the merchant's publish list.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.cardetail.CarFriendInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

class FriendDetailCallback extends BaseJsonListener<CarFriendInfo> {
    final SellerInfoFragment owner;

    FriendDetailCallback(SellerInfoFragment paramSellerInfoFragment, Context paramFragmentActivity) {
        super(paramFragmentActivity);
        this.owner = paramSellerInfoFragment;
    }

    public void onFriendLoaded(CarFriendInfo paramCarFriendInfo) {
        super.onObjectParsed(paramCarFriendInfo);
        this.owner.setFriendInfo(paramCarFriendInfo);
        this.owner.friendInfo = paramCarFriendInfo;
    }

    @Override
    public void onObjectParsed(CarFriendInfo paramObject) {
        onFriendLoaded(paramObject);
    }
}
