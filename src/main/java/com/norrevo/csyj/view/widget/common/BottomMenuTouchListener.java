/*
 * Closes the owning BottomMenuWindow when a finger lifts above popLayout's top, and consumes all
 * touches on the content view.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * 底部菜单菜单的触屏消失监听器
 */
class BottomMenuTouchListener implements View.OnTouchListener{
	final BottomMenuWindow owner;
	

	BottomMenuTouchListener(BottomMenuWindow bottomMenuWindow){
    	owner = bottomMenuWindow;
    }
	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 int height = owner.popLayout.getTop();
        int y=(int) event.getY();
        // Only ACTION_UP is checked, so a drag that starts above the menu and ends inside it does
        // not close it.
        if(event.getAction() == MotionEvent.ACTION_UP){
           if(y<height){
        	   owner.dismiss();
           }
        }                 
        return true;
	}

}
