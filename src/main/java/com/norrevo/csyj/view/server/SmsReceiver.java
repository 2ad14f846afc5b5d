package com.norrevo.csyj.view.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.SmsParser;

/**
 * 收到短信（android.provider.Telephony.SMS_RECEIVED）时取出短信内容，交给注册它的页面
 */
public class SmsReceiver extends BroadcastReceiver {
	MessageCallback callback;

	public void setCallback(MessageCallback callback) {
		this.callback = callback;
	}

	public void setListener(MessageCallback listener) {
		this.callback = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		callback.onMessage(SmsParser.parseSmsBody(intent));
	}
}
