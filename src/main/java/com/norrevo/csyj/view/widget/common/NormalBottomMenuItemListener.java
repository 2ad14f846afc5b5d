/*
 * Bound to one item button: on click it closes the owning NormalBottomMenuWindow, then passes its
 * MenuItem to the window's callback.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

import com.norrevo.csyj.entity.MenuItem;

/**
 * 菜单Item点击监听器
 */
class NormalBottomMenuItemListener implements View.OnClickListener{
	final NormalBottomMenuWindow owner;
	final MenuItem item;
	
    NormalBottomMenuItemListener(NormalBottomMenuWindow bottomMenuWindow, MenuItem item){
    	owner = bottomMenuWindow;
    	this.item = item;
    }
    
	@Override
	public void onClick(View v) {
		// The popup is already closed by the time the callback runs.
		owner.dismiss();
		owner.callback.onItemSelected(item);
	}
}
