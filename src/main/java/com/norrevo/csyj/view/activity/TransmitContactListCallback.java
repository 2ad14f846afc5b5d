/*
 * Parses the contact reply into ContactInfo entries, sets type 1 on each, and binds them to
 * TransmitSelectContact as one group titled 商圈. bindGroups takes parallel lists, where the title
 * at index i belongs to the child list at index i.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class TransmitContactListCallback extends BaseJsonListener {
    final TransmitSelectContact activity;

    TransmitContactListCallback(final TransmitSelectContact activity, final Context context){
            super(context);
                this.activity = activity;
    }

    @Override
    public void onDataString(String dataStr) {
            List<ContactInfo> users = new Gson().fromJson(dataStr, new ContactListTypeToken(this).getType());
            // Gson returns null for an empty or "null" reply, and this loop then throws a
            // NullPointerException.
            for (ContactInfo user : users) {
                    user.setType(1);
                }
            List<String> groupTitles = new ArrayList<String>();
            groupTitles.add("商圈");
            List<List<ContactInfo>> groupChilds = new ArrayList<List<ContactInfo>>();
            groupChilds.add(users);
            this.activity.bindGroups(new ArrayList(groupTitles), new ArrayList(groupChilds));
    }
}
