/*
 * Click handler that starts the purchase details screen with the whole feed item attached as a
 * single extra.
 */
package com.norrevo.csyj.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.view.activity.Purchase_Details;

/** 打开求购详情 */
class OpenPurchaseDetailsListener implements OnClickListener {

	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	OpenPurchaseDetailsListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), Purchase_Details.class);
		// Attaching the item this way requires it to be Serializable or Parcelable; the receiver
		// has to read it back under this same key.
		intent.putExtra("Purchase_Details", info);
		v.getContext().startActivity(intent);
	}
}
