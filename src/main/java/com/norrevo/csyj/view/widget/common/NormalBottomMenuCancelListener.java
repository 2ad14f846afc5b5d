/*
 * Closes the owning NormalBottomMenuWindow on a cancel click without calling the item callback.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

/** 
 * 取消点击监听器
 */
class NormalBottomMenuCancelListener implements View.OnClickListener{
	final NormalBottomMenuWindow owner;

    NormalBottomMenuCancelListener(NormalBottomMenuWindow bottomMenuWindow){
    	owner = bottomMenuWindow;
    }
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
