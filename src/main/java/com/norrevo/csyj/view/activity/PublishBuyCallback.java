/*
 * Reply handler for publishing a purchase request. On success it makes the OK button clickable
 * again, shows a toast and logs the result.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.LogUtil;

class PublishBuyCallback extends BaseJsonListener {

	final PublishBuyInfo activity;

	PublishBuyCallback(PublishBuyInfo activity,Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onDataString(String dataString) {
		// Only the success path re-enables the button.
		activity.okButton.setClickable(true);
		Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
		
		LogUtil.info("发布成功");
	}
	
	/**
	 * These three overrides only call the base class, so its behaviour is unchanged.
	 */
	@Override
	public void a() {
		super.a();
	}
	@Override
	public void a(long e,long ee) {
		super.a(e, ee);
	}
	@Override
	public void b() {
		super.b();
	}
}
