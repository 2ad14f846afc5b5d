/*
 * Finishes a contact removal: once the response parses as an object, the removed ContactInfo is
 * dropped from friendContacts and the grouped list is rebuilt.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

class RemoveContactCallback extends BaseJsonListener {
    RemoveContactCallback(ContactFragment fragment, Context context, ContactInfo contact) {
        super(context);
        this.fragment = fragment;
        this.contact = contact;
    }

    private final ContactFragment fragment;
    private final ContactInfo contact;

    @Override
    public void onObjectParsed(Object object) {
        super.onObjectParsed(object);
        // Only friendContacts changes, so group and header entries are never removed here.
        fragment.friendContacts.remove(contact);
        fragment.refreshList();
    }
}
