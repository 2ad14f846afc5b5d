package com.norrevo.csyj.data;

import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.mq.MessageListener;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.LogUtil;

import java.io.UnsupportedEncodingException;

/**
 * Decodes each MQ payload as UTF-8 and rebroadcasts it under the action com.norrevo.csyj.MESSAGE,
 * with the text in the "data" extra.
 */
final class MqMessageListener implements MessageListener {
	
	final Context context;

	MqMessageListener(Context context){
		this.context = context;
	}

	@Override
	public void onMessage(byte[] data) {
		try {
			String message = new String(data, "UTF8");
							
			LogUtil.error("MQ::message :::::::" + message);
			
			// a queue-deletion notice is not forwarded as a broadcast
			if(!"mq_delete_queue".equals(message)){
				Intent actIntent = new Intent("com.norrevo.csyj.MESSAGE");
				// Setting the package limits delivery to receivers in this app.
				actIntent.setPackage(context.getPackageName());
				actIntent.putExtra("data", message);
				context.sendBroadcast(actIntent);
			}
		} catch (UnsupportedEncodingException e) {
			// If the charset is rejected, the user is sent back to login.
			Navigator.openLoginAndFinish((Context) AppContext
						.getInstance().getCurrentActivity());
			e.printStackTrace();
		}
	}

}
