/*
 * After a successful feedback submission, logs a debug message and shows a short thank-you toast;
 * the response body is not read.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.LogUtil;

class FeedBackSubmitCallback extends BaseJsonListener {
	final FeedBackActivity activity;

	FeedBackSubmitCallback(FeedBackActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onDataString(String dataString) {
		// 成功请求则提示反馈已到
		LogUtil.debug("反馈已到达，我们会尽快解决您的困扰");
		Toast.makeText(activity, "意见已发送。感谢您的意见，我们会持续改进我们的产品和服务。请随时提出宝贵建议。谢谢您！",
				Toast.LENGTH_SHORT).show();
	}
}
