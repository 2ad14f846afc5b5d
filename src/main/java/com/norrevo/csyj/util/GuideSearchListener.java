/*
 * Handles the first tap of the main screen guide: it swaps the opening image for the search image
 * and keeps the layout, activity and params for the later listeners.
 */
package com.norrevo.csyj.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.zhihuangtongerqi.R;

final class GuideSearchListener implements View.OnClickListener {
	final FrameLayout layout;
	final Activity activity;
	final FrameLayout.LayoutParams params;

	GuideSearchListener(FrameLayout layout, Activity activity,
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
		two.setBackgroundResource(R.drawable.bg_main_guide_search);

		// This changes the shared params, undoing the first page's negative left margin for every
		// later page.
		params.leftMargin = 0;
		layout.addView(two, params);
		two.setOnClickListener(new GuideReleaseListener(this));
	}
}
