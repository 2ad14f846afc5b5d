package com.norrevo.csyj.util2;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.norrevo.csyj.entity.SmsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到短信后，马上获取来决短信内容
 */
public class SmsObserver extends ContentObserver {

    /**
     * Reads the newest inbox message on every content change and hands its body to the listener.
     */
    private Activity activity;
    private List<SmsInfo> smsList;
    private SmsCallback listener;

    public SmsObserver(Handler handler, Activity activity) {
        super(handler);
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public static List<SmsInfo> querySmsInbox(Uri uri, Activity activity) {
        List<SmsInfo> smsInfoList = new ArrayList<SmsInfo>();
        SmsInfo smsinfo = null;
        String[] smsKey = new String[] { "_id", "address", "person", "body",
                "date", "type" };
        // Appending "limit 1" to the sort clause returns at most the single newest row.
        String order = "date desc limit 1";
        // The cursor is managed by the Activity.
        Cursor c = activity.managedQuery(uri, smsKey, null, null, order);
        int name = c.getColumnIndex("person");
        int phoneNumber = c.getColumnIndex("address");
        int smsbody = c.getColumnIndex("body");
        int date = c.getColumnIndex("date");
        int type = c.getColumnIndex("type");
        if (c != null) {
            while (c.moveToNext()) {
                smsinfo = new SmsInfo();
                smsinfo.setName(c.getString(name));
                smsinfo.setDate(c.getString(date));
                smsinfo.setPhoneNumber(c.getString(phoneNumber));
                smsinfo.setSmsbody(c.getString(smsbody));
                smsinfo.setType(c.getString(type));
                smsInfoList.add(smsinfo);
            }
            // From API 14 the Activity keeps handling the managed cursor, so it is closed here
            // only on older versions.
            if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                c.close();
            }
        }
        return smsInfoList;
    }

    public void setListener(SmsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        smsList = querySmsInbox(Uri.parse("content://sms/inbox"), activity);
        if (listener != null) {
            // This requires at least one inbox message; an empty list makes get(0) throw.
            listener.onSmsReceived(smsList.get(0).getSmsbody());
        }
    }
}
