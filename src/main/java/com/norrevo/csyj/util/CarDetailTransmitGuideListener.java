/*
 * Second step of the car detail guide: tapping the voice image removes it and adds the transmit
 * car image in its place, reusing the first listener's layout, activity and params.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.widget.ImageView;

import com.example.zhihuangtongerqi.R;

class CarDetailTransmitGuideListener implements View.OnClickListener {
	final CarDetailVoiceGuideListener lastPage;

	CarDetailTransmitGuideListener(CarDetailVoiceGuideListener lastPage) {
		this.lastPage = lastPage;
	}

	@Override
	public void onClick(View v) {
		lastPage.layout.removeView(v);
		// 1.添加引导页
		ImageView three = new ImageView(lastPage.activity);
		three.setBackgroundResource(R.drawable.bg_cardetail_transmitcar);
		lastPage.layout.addView(three, lastPage.params);
		three.setOnClickListener(new CarDetailTransmitDismissListener(this));
	}

}
