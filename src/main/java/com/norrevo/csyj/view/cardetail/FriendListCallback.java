/*
 * Stores the parsed friend list, rebuilds the letter-grouped list and ends the pull-to-refresh
 * animation, which closes the groups-then-friends refresh chain.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class FriendListCallback extends BaseJsonListener<ContactInfo> {

    FriendListCallback(ContactFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    private final ContactFragment fragment;

    @Override
    public void onListParsed(List<ContactInfo> objects) {
        super.onListParsed(objects);
        // Replaced, not merged, so each refresh shows only the latest list.
        fragment.friendContacts.clear();
        fragment.friendContacts.addAll(objects);
        fragment.refreshList();
        // In this code, onRefreshComplete is called only here, once the friend list has parsed.
        fragment.pullList.onRefreshComplete();
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
