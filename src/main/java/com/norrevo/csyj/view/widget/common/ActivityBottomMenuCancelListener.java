/*
 * Closes the owning ActivityBottomMenuWindow on a cancel click; dismiss also strips the content
 * views added after child 0.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

/** 
 * 取消点击监听器 
 */
class ActivityBottomMenuCancelListener implements View.OnClickListener{
	final ActivityBottomMenuWindow owner;

    ActivityBottomMenuCancelListener(ActivityBottomMenuWindow bottomMenuWindow){
    	owner = bottomMenuWindow;
    }
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
