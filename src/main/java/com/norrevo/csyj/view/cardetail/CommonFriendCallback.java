/*
 * Receives the parsed common-friend list and hands it to the fragment's friendAdapter through
 * addItems.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class CommonFriendCallback extends BaseJsonListener<CarCommonFriend> {

    private final CommonFriendFragment fragment;

    CommonFriendCallback(CommonFriendFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onListParsed(List<CarCommonFriend> objects) {
        // The super call runs first so the base listener's handling is kept before the items reach
        // the adapter.
        super.onListParsed(objects);
        fragment.friendAdapter.addItems(objects);
    }
}
