/*
 * Handles the confirm button in favourites edit mode. It gathers every adapter item marked
 * selected and sends them as one batch removal, or shows a toast asking the user to pick cars when
 * none is selected.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.entity.CarItemEntity;

import java.util.ArrayList;
import java.util.List;

class DeleteConfirmListener implements View.OnClickListener {
	final MyFavoriteFragment fragment;

	DeleteConfirmListener(MyFavoriteFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		List<CarItemEntity> list = new ArrayList<CarItemEntity>();//删除的车辆信息
		for (int i = 0; i < fragment.carList.getAdtCarList().getCount(); i++) {//item个数
			CarItemEntity item = fragment.carList.getAdtCarList().getItem(i);
			// A select value of 1 marks a checked row; exitEditMode resets it to 0.
			if (item.getSelect() == 1) {
				list.add(item);
			}
		}
		if (list.size() > 0) {
			fragment.deleteFavourites(list);
		} else {
			fragment.showToast("请选择要删除的车辆信息");
		}
	}
}
