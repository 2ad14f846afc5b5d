/*
 * Second transition of the main screen guide: tapping the search image removes it and adds the
 * third image with the same params, whose leftMargin GuideSearchListener has already reset to 0.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.widget.ImageView;

import com.example.zhihuangtongerqi.R;

class GuideReleaseListener implements View.OnClickListener {
	final GuideSearchListener lastPage;

	GuideReleaseListener(GuideSearchListener lastPage) {
		this.lastPage = lastPage;
	}

	@Override
	public void onClick(View v) {
		lastPage.layout.removeView(v);
		// 1.添加引导页
		ImageView three = new ImageView(lastPage.activity);
		three.setBackgroundResource(R.drawable.bg_main_guide_relase_car);
		lastPage.layout.addView(three, lastPage.params);
		three.setOnClickListener(new GuideReleaseDismissListener(this));
	}

}
