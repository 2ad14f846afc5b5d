/*
 * Click handler that opens the car detail page for a shared car, passing the car's id and the
 * transmit id taken from the feed item's detail.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicCarInfo;
import com.norrevo.csyj.entity.dynamic.DynamicDetailBegBuyInfo;
import com.norrevo.csyj.util.Navigator;

/** 点击 分享详情 */
class ShareCarClickListener implements OnClickListener {

	final DynamicCarInfo carInfo;

	/**
	 * Detail of the feed item that carries the car; only its transmit id is read here.
	 */
	final DynamicDetailBegBuyInfo detailInfo;

	final DynamicFeedAdapter adapter;

	ShareCarClickListener(DynamicFeedAdapter adapter, DynamicCarInfo carInfo, DynamicDetailBegBuyInfo detailInfo) {
		this.adapter = adapter;
		this.carInfo = carInfo;
		this.detailInfo = detailInfo;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is used to start the page.
		Navigator.openCarDetail(adapter.context, carInfo.getCar_id(), detailInfo.getTransmit_id());
	}
}
