package com.norrevo.csyj.view.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.norrevo.csyj.util2.AppUtils;
import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuCreator;
import com.ex.widget.swipemenu.SwipeMenuItem;
import com.example.zhihuangtongerqi.R;

/**
 * Builds two swipe items in a fixed order, so index 0 is "Open" and index 1 is delete.
 */
class SystemMessageMenuCreator implements SwipeMenuCreator {
	final SystemMessageActivity activity;

	SystemMessageMenuCreator(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		// create "open" item
		SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplicationContext());
		// set item background
		openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
		// set item width
		openItem.setWidth(AppUtils.dpToPx(activity, 90));
		// set item title
		openItem.setTitle("Open");
		// set item title fontsize
		openItem.setTitleSize(18);
		// set item title font color
		openItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(openItem);

		// create "delete" item
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		// set item background
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		// set item width
		deleteItem.setWidth(AppUtils.dpToPx(activity, 90));
		// set a icon
		deleteItem.setIcon(R.drawable.ic_delete);
		// add to menu
		menu.addMenuItem(deleteItem);
	}
}
