/*
 * Listener for the call report sent by ContactCallListener. It answers false to shouldShowDialog
 * and adds nothing else to BaseJsonListener.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class ContactCallback extends BaseJsonListener {
    final ContactCallListener listener;

    ContactCallback(ContactCallListener paramContactCallListener, Context paramFragmentActivity) {
        super(paramFragmentActivity);
        this.listener = paramContactCallListener;
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
