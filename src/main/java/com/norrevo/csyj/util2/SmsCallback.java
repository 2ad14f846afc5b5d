package com.norrevo.csyj.util2;

public interface SmsCallback {

    /**
     * Receives the newest inbox body each time SmsObserver sees a change.
     */
    void onSmsReceived(String smsContent);
}
