/*
 * Widens the indicator's touch area to a rectangle spanning the full screen width and the top
 * layout's height, starting at the parent's top-left corner, and installs it on the indicator's
 * parent. The indicator must already be attached to a parent when this runs.
 */
package com.norrevo.csyj.view.view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import com.example.zhihuangtongerqi.R;

class TouchDelegateRunnable implements Runnable {
	final BrandChooseView owner;

	TouchDelegateRunnable(BrandChooseView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// 点击区域扩大
		Rect rect = new Rect(0, 0, owner.getResources().getDisplayMetrics().widthPixels,
				owner.getResources().getDimensionPixelOffset(R.dimen.remark_top_layout_height));
		TouchDelegate delegate = new TouchDelegate(rect, owner.indicatorView);
		((ViewGroup) owner.indicatorView.getParent()).setTouchDelegate(delegate);
	}
}
