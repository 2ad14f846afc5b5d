/*
 * Dismisses the owning ActivityBottomMenuWindow when a touch is lifted above popLayout's top, and
 * consumes every touch on the content view.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * 菜单的触屏消失监听器
 */
class ActivityBottomMenuTouchListener implements View.OnTouchListener{

	final ActivityBottomMenuWindow owner;

	ActivityBottomMenuTouchListener(ActivityBottomMenuWindow bottomMenuWindow){
    	owner = bottomMenuWindow;
    }

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// y is compared with popLayout's top: with top 300, a lift at y 120 dismisses and one at y
		// 450 does not.
		int height = owner.popLayout.getTop();   
		int y=(int) event.getY();
		if(event.getAction()==MotionEvent.ACTION_UP){
			if(y<height){
				owner.dismiss();
			}
		}
		return true;
	}
}
