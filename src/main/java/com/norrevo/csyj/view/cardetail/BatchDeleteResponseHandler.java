/*
 * Handles the server reply to a batch favourite removal: when data arrives it shows the delete
 * toast and drops each sent car from the car adapter, so the list changes only after the request
 * succeeds.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class BatchDeleteResponseHandler extends BaseJsonListener {
	final MyFavoriteFragment fragment;
	final List         items;

	BatchDeleteResponseHandler(MyFavoriteFragment fragment, Context context, List items){
		super(context);
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public void onDataString(String data) {
		fragment.showDeleteToast();
		// The raw List is cast to CarItemEntity here, so any other element type fails with a
		// ClassCastException inside the loop.
		for (CarItemEntity item : (List<CarItemEntity>)items) {
			fragment.carList.getAdtCarList().removeItem(item);
		}
	}
}
