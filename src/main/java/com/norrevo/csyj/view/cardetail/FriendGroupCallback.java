/*
 * Stores the friend-group list returned by loadFriendGroups, rebuilds the contact list, then runs
 * the caller's follow-up action.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util.EmptyAction;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class FriendGroupCallback extends BaseJsonListener<ContactInfo> {

    FriendGroupCallback(ContactFragment fragment, Context context, EmptyAction callback) {
        super(context);
        this.fragment = fragment;
        this.callback = callback;
    }

    private final ContactFragment fragment;
    private final EmptyAction callback;

    @Override
    public void onListParsed(List<ContactInfo> objects) {
        super.onListParsed(objects);
        // Type 1 lets onContactClick and decrementGroupVolume recognize groups, and letter "!"
        // puts every group in the first section together with the create-circle entry.
        for (ContactInfo contact : objects) {
            contact.setType(1);
            contact.setFirst_letter("!");
        }
        // Replaced rather than merged, so repeated refreshes do not duplicate groups.
        fragment.groupContacts.clear();
        fragment.groupContacts.addAll(objects);
        fragment.refreshList();
        // Runs last, after refreshList; during a refresh it starts the friend load.
        callback.execute();
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
