/*
 * Hands the raw contact reply string to TransmitSelectContact.parseContacts. It replaces the base
 * onDataString without calling super, so all parsing happens in the activity.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class TransmitContactCallback extends BaseJsonListener {
    final TransmitSelectContact activity;

    TransmitContactCallback(final TransmitSelectContact activity, final Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDataString(String dataStr) {
        this.activity.parseContacts(dataStr);
    }
}
