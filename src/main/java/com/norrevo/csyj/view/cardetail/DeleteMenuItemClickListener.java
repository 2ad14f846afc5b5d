/*
 * Routes a tap on a favourite row's swipe menu. Index 0, the delete item, sets the removal
 * endpoint and asks the fragment to delete that car; any other index is ignored.
 */
package com.norrevo.csyj.view.cardetail;

import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuItemClickListener;

class DeleteMenuItemClickListener implements SwipeMenuItemClickListener {
	final MyFavoriteFragment fragment;

	DeleteMenuItemClickListener(MyFavoriteFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {//删除
		switch (index) {
			case 0:
				// removeUrl must be set before deleteFavourite runs, because that method builds
				// its request URL from it.
				fragment.removeUrl = "/favourite/remove";
				// Subtracting 1 turns the list position into an adapter index, so list position 3
				// deletes adapter item 2.
				fragment.deleteFavourite(position - 1);
				break;
			default:
				break;
		}
	}
}
