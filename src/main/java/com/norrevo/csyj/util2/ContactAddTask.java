package com.norrevo.csyj.util2;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.os.Handler;
import android.provider.ContactsContract;

import com.norrevo.csyj.base.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 写入联系人的后台任务
 */
class ContactAddTask implements Runnable {

    final String json;
    final Handler handler;

    ContactAddTask(String json, Handler handler) {
        this.json = json;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(0);
        try {
            JSONArray contacts = new JSONArray(json);
            ContentResolver resolver = AppContext.getInstance().getContentResolver();
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject contact = contacts.getJSONObject(i);
                ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .build());
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                                contact.getString("name"))
                        .build());
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                                contact.getString("phone"))
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build());
                resolver.applyBatch(ContactsContract.AUTHORITY, ops);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(2);
    }
}
