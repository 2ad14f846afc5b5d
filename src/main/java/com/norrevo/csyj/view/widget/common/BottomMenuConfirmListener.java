/*
 * Handles confirm on a BottomMenuWindow. By menuType it reads the selected index or item from the
 * content view at popLayout index 1, hands it to the callback, then dismisses whether or not a
 * callback exists. It does no validation, and types 9 and 10 read from BrandChooseView and
 * CityChooseView.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

import com.norrevo.csyj.view.view.BrandChooseView;
import com.norrevo.csyj.view.view.BrandChooseView_;
import com.norrevo.csyj.view.view.CityChooseView;
import com.norrevo.csyj.view.view.CityChooseView_;
import com.norrevo.csyj.view.widget.picker.PickerView;

/**
 * 底部菜单的确定点击监听器
 */
class BottomMenuConfirmListener implements View.OnClickListener{
	final BottomMenuWindow owner;

    BottomMenuConfirmListener(BottomMenuWindow bottomMenuWindow){
    	owner = bottomMenuWindow;
    }
	@Override
	public void onClick(View v) {
		if(owner.callback != null){
			switch (owner.menuType) {
			case 1:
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
				owner.callback.onMenuSelected(owner.menuType, ((BrandChooseView)owner.popLayout.getChildAt(1)).getCurrentItem());
				break;
			case 10:
				owner.callback.onMenuSelected(owner.menuType, ((CityChooseView)owner.popLayout.getChildAt(1)).getCurrentItem());
				break;
			default:
				// Unmatched types report -1 and clear every popLayout child, child 0 included.
				owner.callback.onMenuSelected(owner.menuType, -1);
				owner.popLayout.removeAllViews();
				break;
			}
		}
		// Runs for every type, and also when callback is null.
		owner.dismiss();
	}

}
