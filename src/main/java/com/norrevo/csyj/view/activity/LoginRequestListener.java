/*
 * Finishes a login for LoginNew from the parsed AccessInfo reply. The reply's message-queue
 * settings go through AppUtils.signAuthInfo and are written back. The secret given at construction
 * is attached, and the result is saved in the activity's settings before MqConnector starts and
 * Main opens. Error codes and request failures become toasts on the login screen.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.data.MqConnector;
import com.norrevo.csyj.entity.AccessInfo;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.DefaultRabbitMQConf;
import com.norrevo.csyj.util2.RabbitMQConf;
import com.netroid.r;
import com.testin.agent.TestinAgent;

import java.io.IOException;

class LoginRequestListener extends BaseJsonListener<AccessInfo>
{
	/**
	 * Secret supplied by the caller, copied onto the AccessInfo before it is saved.
	 */
	final String accessSecret;
	final LoginNew loginActivity;

	@Override
	public void a()
	{
		super.a();
	}

	@Override
	public void a(long total, long done)
	{
		super.a(total, done);
	}

	@Override
	public void onError(r error)
	{
		loginActivity.showToast("\u767B\u5F55\u5931\u8D25 : ");
	}

	@Override
	public void b()
	{
		super.b();
	}

	@Override
	public void handleErrorCode(String code)
	{
		super.handleErrorCode(code);
		// Base handling runs first. Codes 1111 and 1112 get their own messages; any other numeric
		// code, such as "7", gets the generic message with the code appended.
		switch (Integer.valueOf(code).intValue())
		{
		case 1111: 
			loginActivity.showToast("\u60A8\u7684\u8D26\u53F7\u672A\u88AB\u6CE8\u518C");
			return;

		case 1112: 
			loginActivity.showToast("\u60A8\u53EF\u4EE5\u627E\u56DE\u5BC6\u7801");
			return;
		}
		loginActivity.showToast((new StringBuilder("\u767B\u5F55\u5931\u8D25\uFF0C\u9519\u8BEF\u4EE3\u7801\uFF1A")).append(code).toString());
	}

	public void handleLoginSuccess(AccessInfo accessinfo)
	{
		super.onObjectParsed(accessinfo);
		try
		{
			// Copies the six queue settings into a DefaultRabbitMQConf for signAuthInfo. Any
			// exception here, such as from missing settings, is logged, and the unchanged
			// AccessInfo is still saved.
			DefaultRabbitMQConf defaultrabbitmqconf = new DefaultRabbitMQConf();
			defaultrabbitmqconf.setRmqPort(accessinfo.getRmq_settings().getPort());
			defaultrabbitmqconf.setQueueName(accessinfo.getRmq_settings().getQueue());
			defaultrabbitmqconf.setRmqIp(accessinfo.getRmq_settings().getIp());
			defaultrabbitmqconf.setRmqPassword(accessinfo.getRmq_settings().getPassword());
			defaultrabbitmqconf.setRmqUser(accessinfo.getRmq_settings().getUser());
			defaultrabbitmqconf.setVhost(accessinfo.getRmq_settings().getVhost());
			RabbitMQConf rabbitmqconf = AppUtils.signAuthInfo(defaultrabbitmqconf);
			// Writes every field returned by signAuthInfo back, so the saved AccessInfo carries
			// those values instead of the raw ones from the reply.
			accessinfo.getRmq_settings().setPort(rabbitmqconf.getRmqPort());
			accessinfo.getRmq_settings().setIp(rabbitmqconf.getRmqIp());
			accessinfo.getRmq_settings().setPassword(rabbitmqconf.getRmqPassword());
			accessinfo.getRmq_settings().setQueue(rabbitmqconf.getQueueName());
			accessinfo.getRmq_settings().setUser(rabbitmqconf.getRmqUser());
			accessinfo.getRmq_settings().setVhost(rabbitmqconf.getVhost());
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		accessinfo.setAccessSecret(accessSecret);
		// Saved before TestinAgent reads the user name back from settings, so these two lines must
		// stay in this order.
		loginActivity.settings.setAccessInfo(accessinfo);
		TestinAgent.setUserInfo(loginActivity.settings.getAccessInfo().getUser_name());
		try
		{
			MqConnector.start(loginActivity.getApplicationContext());
			loginActivity.showToast("\u767B\u5F55\u6210\u529F");
			AppUtils.toggleSoftKeyboard(loginActivity.passwordInput);
			Navigator.openMain(loginActivity);
			loginActivity.finish();
		}
		catch (IOException ioexception)
		{
			// If the queue connection fails, the screen stays open and the method returns early,
			// so the isfrist flag below is not written.
			ioexception.printStackTrace();
			loginActivity.showToast("\u767B\u5F55\u5931\u8D25 : ");
			return;
		}
		// Reached only after MqConnector.start succeeded. It stores 1 under the key isfrist.
		loginActivity.preferences.edit().putInt("isfrist", 1).commit();
		loginActivity.finish();
	}

	@Override
	public void onObjectParsed(AccessInfo result)
	{
		handleLoginSuccess(result);
	}

	LoginRequestListener(LoginNew loginnew, Context context, String secret)
	{
		super(context);
		loginActivity = loginnew;
		accessSecret = secret;
	}
}
