/*
 * Starts and stops the client's message-queue connection, which is held in one static
 * RabbitClient. start builds the client from the rmq_settings in the stored access info and
 * registers it with MqConnectionManager. It then connects, attaches a listener that rebroadcasts
 * messages, and starts the push listener services.
 */
package com.norrevo.csyj.data;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.mq.RabbitClient;
import com.norrevo.csyj.util.MqConnectionHolder;
import com.norrevo.csyj.util.MqConnectionManager;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.entity.AccessInfo;
import com.norrevo.csyj.view.server.CarInfoPushListenerServer;
import com.norrevo.csyj.view.server.ChatPushListenerServer;
import com.norrevo.csyj.view.server.DynamicPushListenerServer;
import com.norrevo.csyj.view.server.TestServer;

import java.io.IOException;

public class MqConnector {

	private static RabbitClient mqClient;
	
	/**
	 * stop needs an earlier start that got past the user-info check, because mqClient is only
	 * assigned there.
	 */
	public static void stop(){
		MqConnectionManager.getInstance().setConnected(false);
		mqClient.close();
	}

	public static void start(Context ctx) throws IOException {
		AccessInfo userInfo = AppContext.getInstance().getAccessStore().getAccessInfo();
		// With no access info, a toast is shown and nothing is connected, so mqClient keeps its
		// previous value.
		if(userInfo==null){
			Toast.makeText(AppContext.getInstance(), "无用户信息", Toast.LENGTH_LONG).show();
			return;
		}
		LogUtil.debug(userInfo.toString());

		mqClient = new RabbitClient(userInfo.getRmq_settings().getIp(),
				userInfo.getRmq_settings().getPort(), "test",
				"dd", userInfo.getRmq_settings().getUser(),
				userInfo.getRmq_settings().getPassword(),
				userInfo.getRmq_settings().getQueue(),
				userInfo.getRmq_settings().getVhost());
		MqConnectionManager manager = MqConnectionManager
				.getInstance();
		// The manager is marked connected and given the holder before connect() is called.
		manager.setConnected(true);
		MqConnectionHolder holder = new MqConnectionHolder();
		manager.setHolder(holder.setConnection(mqClient));

		manager.connect();
		// The listener is attached only after connect() returns, so messages delivered before that
		// point do not reach it.
		mqClient.setListener(new MqMessageListener(ctx));
		// 推送接收服务：聊天、收藏/关注的车降价、动态消息
		ctx.startService(new Intent(ctx, ChatPushListenerServer.class));
		ctx.startService(new Intent(ctx, CarInfoPushListenerServer.class));
		ctx.startService(new Intent(ctx, DynamicPushListenerServer.class));
		ctx.startService(new Intent(ctx, TestServer.class));
	}
}
