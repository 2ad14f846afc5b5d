/*
 * Builds the swipe menu for each favourite car row: a single item with a red 249,63,37 background,
 * 90 dp wide, showing the delete icon. Because it is the only item, index 0 is the only index that
 * DeleteMenuItemClickListener acts on.
 */
package com.norrevo.csyj.view.cardetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.norrevo.csyj.util2.AppUtils;
import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuCreator;
import com.ex.widget.swipemenu.SwipeMenuItem;
import com.example.zhihuangtongerqi.R;

class DeleteMenuCreator implements SwipeMenuCreator {
	final MyFavoriteFragment fragment;

	DeleteMenuCreator(MyFavoriteFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
		// set item background
		deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		// set item width
		deleteItem.setWidth(AppUtils.dpToPx(fragment.getActivity(), 90.0F));
		// set a icon
		deleteItem.setIcon(R.drawable.ic_delete);
		// add to menu
		menu.addMenuItem(deleteItem);
	}
}
