/*
 * Click handler that dials the demand's contact mobile number and then reports the call with the
 * number, transmit id and demand id; unlike the enquiry call handler, it has no popup to close.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;

/** 联系求购方 */
class CallLinkmanListener implements OnClickListener {

	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	CallLinkmanListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Dialling comes first; the report's response goes to a callback that ignores success.
		Navigator.callPhone(adapter.context, info.getDetail().getLinkman_mobile());
		ApiRequests.requestCallForDemand(info.getDetail().getLinkman_mobile(), info.getDetail().getTransmit_id(),
				info.getDetail().getDemand_id(), new CallLinkmanCallback(this, adapter.context));
	}
}
