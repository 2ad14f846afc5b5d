/*
 * A started service that shows notifications for car pushes, such as price drops on watched or
 * favourited cars. onStartCommand registers a CarInfoPushReceiver for the
 * "com.norrevo.csyj.MESSAGE" action, and onDestroy unregisters it. The receiver parses each
 * broadcast and calls back into handlePushData. That method reads the nested "push_data" object
 * and posts a notification that opens Main with a CarDetailIntentItem. notificationId is shared by
 * every notification this instance posts.
 */
package com.norrevo.csyj.view.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.entity.CarDetailIntentItem;
import com.norrevo.csyj.view.activity.Main;
import com.example.zhihuangtongerqi.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CarInfoPushListenerServer extends Service {
	private BroadcastReceiver receiver = new CarInfoPushReceiver(this);
	public int notificationId;

	/**
	 * getJSONObject and getString throw JSONException when a key is missing, so an incomplete
	 * payload ends here and the exception goes back to the receiver's catch.
	 */
	final void handlePushData(JSONObject json) throws JSONException {
		JSONObject jsonObj = json.getJSONObject("push_data");
		if (null != jsonObj) {
			String car_id = jsonObj.getString("car_id");
			String transmit_id = jsonObj.getString("transmit_id");
			String title = jsonObj.getString("title");
			String content = jsonObj.getString("desc");
			if (null != car_id && null != transmit_id && null != title
					&& null != content) {
				Intent intent = new Intent(CarInfoPushListenerServer.this,
						Main.class);
				intent.putExtra("CarInfoPushListenerServer_key", "push");
				// A timestamp URI gives each intent its own data, so Intent.filterEquals, which
				// ignores extras, treats intents from different pushes as distinct.
				intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
				intent.putExtra("car_item", new CarDetailIntentItem(car_id,
						transmit_id));
				Notification notification = AppUtils.buildNotification(this,
						intent, R.drawable.notification_icon, R.string.app_name,
						"新消息", title, content);
				NotificationManager notificationManager = (NotificationManager) CarInfoPushListenerServer.this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Pre-increment makes the first id 1 and gives each later push a new id, so
				// earlier notifications stay instead of being replaced.
				notificationManager.notify(++notificationId, notification);
			}

		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.error("收藏的车降价_关注的车降价,推送接受服务停止！");
		// This pairs with the registration in onStartCommand, so the receiver stops getting
		// broadcasts once the service is gone.
		unregisterReceiver(receiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.norrevo.csyj.MESSAGE");
		AppUtils.registerAppReceiver(this, receiver, intentFilter);
		LogUtil.error("收藏的车降价_关注的车降价,推送接受服务启动！");
		return super.onStartCommand(intent, 3, startId);
	}

}
