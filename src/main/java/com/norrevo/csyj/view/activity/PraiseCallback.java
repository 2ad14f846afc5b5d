/*
 * After a successful praise, shows a toast and appends the current user, by name and id, to the
 * praise list of the current detail. It then refreshes the adapter.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.dynamic.DynamicPraiseInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.ArrayList;

class PraiseCallback extends BaseJsonListener
{

	final DynamicPushMessageDetail detail;

	PraiseCallback(DynamicPushMessageDetail dynamicpushmessagedetail, Context context)
	{
		super(context);
		detail = dynamicpushmessagedetail;
	}

	public void onDataString(String string)
	{
		detail.showToast("\u8D5E\u6210\u529F!");
		DynamicPraiseInfo info = new DynamicPraiseInfo();
		info.setFriend_name(detail.userName);
		info.setFriend_id(detail.userId);
		// The praise list is null until someone praises, so it is created before the first add.
		if (detail.currentInfo.getDetail().getPraise_friends() == null)
		{
			detail.currentInfo.getDetail().setPraise_friends(new ArrayList());
		}
		detail.currentInfo.getDetail().getPraise_friends().add(info);
		detail.adapter.refresh();
	}
}
