/*
 * On a successful forward response, shows a toast on DynamicPushMessageDetail and then calls its
 * addSelfToShare.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class ForwardCallback extends BaseJsonListener
{

	final DynamicPushMessageDetail detail;

	ForwardCallback(DynamicPushMessageDetail dynamicpushmessagedetail, Context context)
	{
		super(context);
		detail = dynamicpushmessagedetail;
	}

	public void onDataString(String string)
	{
		detail.showToast("\u8F6C\u53D1\u6210\u529F\uFF01");
		detail.addSelfToShare();
	}
}
