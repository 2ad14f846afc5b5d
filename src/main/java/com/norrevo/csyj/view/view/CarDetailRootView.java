/*
 * Root layout that can take every touch event away from its children: while interceptTouch is true
 * all events are intercepted, and otherwise RelativeLayout decides.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CarDetailRootView extends RelativeLayout{

	boolean interceptTouch = false;
	
	public CarDetailRootView(Context context) {
		super(context);
	}

	public CarDetailRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CarDetailRootView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return interceptTouch == true ? true : super.onInterceptTouchEvent(ev);
	}
	
	/**
	 * The stored flag is read on each later onInterceptTouchEvent call.
	 */
	public void setmTouchOffset(boolean touchOffset) {
		this.interceptTouch = touchOffset;
	}
	
	
}
