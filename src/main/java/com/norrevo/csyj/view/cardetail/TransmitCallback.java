/*
 * Listener for the call report sent by TransmitCallListener. It answers false to shouldShowDialog
 * and adds nothing else to BaseJsonListener.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class TransmitCallback extends BaseJsonListener {
    final TransmitCallListener listener;

    TransmitCallback(TransmitCallListener paramTransmitCallListener, Context paramFragmentActivity) {
        super(paramFragmentActivity);
        listener = paramTransmitCallListener;
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
