/*
 * Receives ContactGridAdapter actions: 1 to add, with no contact, and -1 to remove a contact.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.ContactInfo;

public interface ContactActionListener {
    public void onContactAction(int action, ContactInfo contactInfo);
}
