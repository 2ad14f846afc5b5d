/*
 * Handles the reply to posting a comment. On data it shows a toast and refreshes the detail list.
 * On an error code it runs the base handling, then drops the last comment of the current detail.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class CommentCallback extends BaseJsonListener
{

	final DynamicPushMessageDetail detail;

	CommentCallback(DynamicPushMessageDetail dynamicpushmessagedetail, Context context)
	{
		super(context);
		detail = dynamicpushmessagedetail;
	}

	public void onDataString(String string)
	{
		detail.showToast("\u8BC4\u8BBA\u6210\u529F!");
		detail.adapter.notifyDataSetChanged();
	}

	public void handleErrorCode(String string)
	{
		super.handleErrorCode(string);
		int count = detail.currentInfo.getDetail().getComments().size();
		detail.currentInfo.getDetail().getComments().remove(count - 1);
	}
}
