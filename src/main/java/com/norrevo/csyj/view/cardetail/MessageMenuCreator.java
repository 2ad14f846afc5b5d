/*
 * Supplies the swipe menu for message center rows. MessageCenterFragment installs it only when the
 * list is a SwipeMenuListView, and its look matches the favourites list's delete menu.
 */
package com.norrevo.csyj.view.cardetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.norrevo.csyj.util2.AppUtils;
import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuCreator;
import com.ex.widget.swipemenu.SwipeMenuItem;
import com.example.zhihuangtongerqi.R;

/**
 * Every message row gets one red delete item 90 dp wide, index 0 in MessageMenuItemClickListener.
 */
class MessageMenuCreator implements SwipeMenuCreator {
	final MessageCenterFragment fragment;

	MessageMenuCreator(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		// The width is a pixel value converted from 90 dp, using the fragment's activity as the
		// context.
		deleteItem.setWidth(AppUtils.dpToPx(fragment.getActivity(), 90.0F));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}
}
