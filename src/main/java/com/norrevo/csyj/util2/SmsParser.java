package com.norrevo.csyj.util2;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsParser {

    public static String parseSmsBody(Intent intent) {
        String smsBody = "";
        Bundle bundle = intent.getExtras();
        // A long message arrives split over several PDUs. Their display bodies are joined in
        // arrival order.
        Object[] myOBJpdus = (Object[]) bundle.get("pdus");
        SmsMessage[] messages = new SmsMessage[myOBJpdus.length];

        for (int i = 0; i < myOBJpdus.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) myOBJpdus[i]);
            smsBody += messages[i].getDisplayMessageBody();
        }
        return smsBody;
    }
}
