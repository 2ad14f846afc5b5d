/*
 * Receives a parsed DynamicBegBuyInfo after the base handling has run. When its action type is in
 * a fixed set of codes, it replaces the detail adapter's content with that single item.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.Arrays;

class DynamicBegBuyCallback extends BaseJsonListener<DynamicBegBuyInfo>
{

	final DynamicPushMessageDetail detail;

	DynamicBegBuyCallback(DynamicPushMessageDetail dynamicpushmessagedetail, Context context)
	{
		super(context);
		detail = dynamicpushmessagedetail;
	}

	public void handleInfo(DynamicBegBuyInfo info)
	{
		super.onObjectParsed(info);
		String tables[] = {
				"1", "2", "3", "4", "5", "6", "12"
		};
		// Any other action type leaves the adapter untouched; for example "7" is not in the list,
		// so nothing changes.
		if (Arrays.asList(tables).contains(info.getAction_type()))
		{
			detail.adapter.clear();
			detail.adapter.add(info);
			detail.adapter.refresh();
		}
	}

	public void onObjectParsed(DynamicBegBuyInfo object)
	{
		
		handleInfo(object);
	}
}
