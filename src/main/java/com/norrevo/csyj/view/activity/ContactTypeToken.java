/*
 * Gson TypeToken subclass that captures List<ContactInfo> and holds a TransmitSelectContact
 * reference.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.ContactInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ContactTypeToken extends TypeToken<List<ContactInfo>>{
    final TransmitSelectContact activity;

    ContactTypeToken(final TransmitSelectContact activity){
        this.activity = activity;
    }
}
