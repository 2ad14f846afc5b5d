/*
 * Parses a contact array, replaces the static CheckCricle.contacts with it and refills
 * memberAdapter. For a creator, two placeholder contacts of type 1 and type 2 are appended to the
 * list given to the adapter.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

import java.util.ArrayList;

class ContactListCallback extends BaseJsonListener
{
    final CheckCricle cricle;

    ContactListCallback(CheckCricle checkcricle, Context context)
    {
        super(context);
        cricle = checkcricle;
    }

    @Override
    public void onDataString(String s)
    {
        Gson gson = new Gson();
        ArrayList arraylist = (ArrayList)gson.fromJson(s, new ContactListType(this).getType());
        // contacts is filled before the placeholders are added, and addAll copies the elements, so
        // contacts holds only the parsed entries.
        CheckCricle.contacts.clear();
        CheckCricle.contacts.addAll(arraylist);
        // Clearing first keeps repeated responses from duplicating rows.
        cricle.memberAdapter.clear();
        if (cricle.isCreator)
        {
            ContactInfo info = cricle.createContact("", "");
            info.setType(1);
            arraylist.add(info);
            ContactInfo info1 = cricle.createContact("", "");
            info1.setType(2);
            arraylist.add(info1);
        }
        cricle.memberAdapter.addItems(arraylist);
        cricle.memberAdapter.notifyDataSetChanged();
    }
}
