/*
 * Receives row taps from the contact list, with the tapped row's group and child positions.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.ContactInfo;

public interface OnContactClickListener {
    public void onContactClick(ContactInfo contact, int groupPosition, int childPosition);
}
