/*
 * Turns a contact selection from the contact adapter into a removal: after the base handling,
 * ContactFragment.removeContact sends the delete request.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.adapter.ContactSelectListener;
import com.norrevo.csyj.entity.ContactInfo;

class ContactEventListener extends ContactSelectListener {

    ContactEventListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    private final ContactFragment fragment;

    @Override
    public void onContactSelected(ContactInfo contact) {
        super.onContactSelected(contact);
        //删除联系人
        fragment.removeContact(contact);
    }
}
