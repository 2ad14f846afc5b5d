/*
 * Click handler that starts the enquiry details screen for the item, passing the poster's friend
 * id and the detail's enquiry id as intent extras.
 */
package com.norrevo.csyj.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.view.activity.EnquiryDetails;

/** 打开询价详情 */
class OpenEnquiryDetailsListener implements OnClickListener {

	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	OpenEnquiryDetailsListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's context is used rather than the adapter's, so the screen starts from
		// the context hosting the row.
		Intent intent = new Intent(v.getContext(), EnquiryDetails.class);
		// The receiving screen has to read these same extra keys.
		intent.putExtra("friend_id", info.getFriend_id());
		intent.putExtra("enquiryid", info.getDetail().getEnquiry_id());
		v.getContext().startActivity(intent);
	}
}
