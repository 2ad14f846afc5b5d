/*
 * Dismisses the owning BottomMenuWindow on a cancel click; dismiss also removes every content view
 * after child 0.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

/** 
 * 底部菜单的取消点击监听器
 */
class BottomMenuCancelListener implements View.OnClickListener{
	final BottomMenuWindow owner;

    BottomMenuCancelListener(BottomMenuWindow bottomMenuWindow){
    	owner = bottomMenuWindow;
    }
    
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
