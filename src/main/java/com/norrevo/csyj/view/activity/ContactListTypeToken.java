/*
 * Gson TypeToken subclass that captures ArrayList<ContactInfo> for TransmitContactListCallback's
 * parsing.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.ContactInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ContactListTypeToken extends TypeToken<ArrayList<ContactInfo>> {
    final TransmitContactListCallback parent;

    ContactListTypeToken(final TransmitContactListCallback parent){
        this.parent = parent;
    }
}
