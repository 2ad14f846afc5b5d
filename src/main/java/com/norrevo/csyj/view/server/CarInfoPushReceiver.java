/*
 * Listens for the shared message broadcast and passes car-related payloads to its owning
 * CarInfoPushListenerServer. Gson checks whether the payload carries a push_event_type, and
 * org.json reads the fields.
 */
package com.norrevo.csyj.view.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.entity.PushContent;
import com.google.gson.Gson;

import org.json.JSONObject;

class CarInfoPushReceiver extends BroadcastReceiver {
	final CarInfoPushListenerServer server;

	CarInfoPushReceiver(CarInfoPushListenerServer server) {
		super();
		this.server = server;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every push service registers for this same action, so each receiver filters by payload
		// content.
		if (intent.getAction().equals("com.norrevo.csyj.MESSAGE")) {
			String push_data = intent.getStringExtra("data");
			try {
				Gson mGson = new Gson();
				PushContent mPushContent = mGson.fromJson(push_data,
						PushContent.class);
				JSONObject json = new JSONObject(push_data);
				// A payload with no event type is still handled. With a type, only "1" and "3"
				// reach handlePushData and any other value is ignored.
				if (null == mPushContent.getPush_event_type()) {
					server.handlePushData(json);
				} else {
					String push_event_type = json
							.getString("push_event_type");
					if ("1".equals(push_event_type)) {
						LogUtil.error("关注的车降价,推送接收服务接受信息："
								+ push_data);
						server.handlePushData(json);
					} else if ("3".equals(push_event_type)) {
						LogUtil.error("收藏的车降价,推送接收服务接受信息："
								+ push_data);
						server.handlePushData(json);
					}
				}
			} catch (Exception e) {
				// A null or malformed "data" extra, or a missing key, throws inside the try and
				// lands here, so that broadcast is dropped.
				e.printStackTrace();
			}
		}

	}

}
