/*
 * Handles the first tap of the car detail guide started by GuideHelper.showCarDetailOverlay: it
 * swaps the opening image for the voice image and keeps the state that later listeners read.
 */
package com.norrevo.csyj.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.zhihuangtongerqi.R;

final class CarDetailVoiceGuideListener implements View.OnClickListener {
	final FrameLayout layout;
	final Activity activity;
	/**
	 * The same params object is reused for every page, so all three images share one size and one
	 * top margin.
	 */
	final FrameLayout.LayoutParams params;

	CarDetailVoiceGuideListener(FrameLayout layout, Activity activity,
			FrameLayout.LayoutParams params) {
		this.layout = layout;
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void onClick(View v) {
		layout.removeView(v);
		// 1.添加引导页
		ImageView two = new ImageView(activity);
		two.setBackgroundResource(R.drawable.bg_cardetail_voice);
		layout.addView(two, params);
		two.setOnClickListener(new CarDetailTransmitGuideListener(this));
	}

}
