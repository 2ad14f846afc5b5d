package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.ContactInfo;

/**
 * Callback with an empty default, so subclasses override only the event they handle.
 */
public abstract class ContactSelectListener {
    public void onContactSelected(ContactInfo contact) {

    }
}
