/*
 * Handles confirm on an ActivityBottomMenuWindow. It reads the selection from the view at
 * popLayout index 1, with the view type chosen by menuType, and passes it to the owner's callback
 * before dismissing. For types 9 and 10 it first checks the brand/series or province/city choice.
 * If the choice is incomplete it shows a toast through the owner's activity and leaves the menu
 * open.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.view.view.BrandChooseView_;
import com.norrevo.csyj.view.view.BrandChooseView_PublishCar;
import com.norrevo.csyj.view.view.CityChooseView_;
import com.norrevo.csyj.view.view.CityChooseView_PublishCar;
import com.norrevo.csyj.view.widget.picker.PickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 确定点击监听器，回调前校验选择结果
 */
class ActivityBottomMenuConfirmListener implements View.OnClickListener{

	final ActivityBottomMenuWindow owner;

    ActivityBottomMenuConfirmListener(ActivityBottomMenuWindow bottomMenuWindow){
    	owner = bottomMenuWindow;
    }
	@Override
	public void onClick(View v) {
		// Without a callback the switch is skipped and the menu only closes.
		if(owner.callback != null){
			switch (owner.menuType) {
			case 1:
				// addLayout and addView insert content at index 1, so this cast depends on the
				// view added for this menuType.
				owner.callback.onMenuSelected(owner.menuType, ((PickerView)owner.popLayout.getChildAt(1)).getSeletedIndex());
				break;
			case 2:
				owner.callback.onMenuSelected(owner.menuType, ((PickerView)owner.popLayout.getChildAt(1)).getSeletedIndex());
				break;
			case 3:
				owner.callback.onMenuSelected(owner.menuType, ((BrandChooseView_)owner.popLayout.getChildAt(1)).getCurrentItem());
				break;
			case 4:
				owner.callback.onMenuSelected(owner.menuType, ((CityChooseView_)owner.popLayout.getChildAt(1)).getCurrentItem());
				break;
			case 9:
				BrandChooseView_PublishCar brandChooseView = (BrandChooseView_PublishCar)owner.popLayout.getChildAt(1) ;
				BrandEntity currentBrand = brandChooseView.getBrand();
				SeriesEntity currentSeries = brandChooseView.getSeries();
				// Returning here skips dismiss, so the menu stays open for the user to finish
				// choosing.
				if(currentBrand == null){
					owner.activity.showToast("请选择品牌！");
					return;
				} else if(currentSeries == null){
					owner.activity.showToast("请选择车系！");
					return;
				}
				owner.callback.onMenuSelected(owner.menuType, brandChooseView.getCurrentItem());
				break;
			case 10:
				// Listed names pass with a province and no city: province 北京 with a null city
				// reaches the callback, while any other province with a null city shows a toast.
				List<String> noProvinceCity = new ArrayList<String>();
				Collections.addAll(noProvinceCity, new String[]{"北京","上海","天津","重庆","香港","澳门"});
				CityChooseView_PublishCar cityChooseView = (CityChooseView_PublishCar)owner.popLayout.getChildAt(1);
				ProvinceEntity currentProvince = cityChooseView.getProvince();
				CitysEntity currentCity = cityChooseView.getCity();
				if(currentProvince == null){
					owner.activity.showToast("请选择省份！");
					return;
				} else if(currentCity == null && !noProvinceCity.contains(currentProvince.getName())){
					owner.activity.showToast("请选择城市！");
					return;
				}
				owner.callback.onMenuSelected(owner.menuType, cityChooseView.getCurrentItem());
				break;
			default:
				// Any other type reports -1 and removes every popLayout child, including child 0,
				// which dismiss's own cleanup keeps.
				owner.callback.onMenuSelected(owner.menuType, -1);
				owner.popLayout.removeAllViews();
				break;
			}
		}
		// Reached for every type unless a validation branch returned first.
		owner.dismiss();
	}

}
