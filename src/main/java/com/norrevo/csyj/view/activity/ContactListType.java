/*
 * TypeToken subclass that captures ArrayList<ContactInfo>, so Gson returns a typed list for
 * ContactListCallback.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.ContactInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ContactListType extends TypeToken<ArrayList<ContactInfo>>
{
    final ContactListCallback callback;

    ContactListType(ContactListCallback contactlistcallback)
    {
        super();
        callback = contactlistcallback;
    }
}
