/*
 * Handles the reply to removing one favourite by swipe. The row at the stored adapter position is
 * dismissed from the car list, and then the success toast appears.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.LogUtil;

class DeleteFavouriteResponseHandler extends BaseJsonListener {
	final MyFavoriteFragment fragment;
	final int position;

	DeleteFavouriteResponseHandler(MyFavoriteFragment fragment, Context context, int position){
		super(context);
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onDataString(String data) {
		fragment.carList.dismissItem(position);
		LogUtil.debug("删除成功");
		fragment.showDeleteToast();
	}
}
