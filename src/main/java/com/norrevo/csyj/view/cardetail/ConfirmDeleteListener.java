/*
 * On a tap of the confirm button, collects every adapter row whose select flag is 1 and hands them
 * to the fragment's deleteCars, or shows a toast asking for a choice when none is marked.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.entity.CarItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认删除事件
 */
class ConfirmDeleteListener implements View.OnClickListener {
    //所属Fragment
    private final MyPublishFragment2 fragment;

    ConfirmDeleteListener(MyPublishFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        List<CarItemEntity> list = new ArrayList<CarItemEntity>();
        for (int i = 0; i < fragment.carList.getAdtCarList().getCount(); i++) {
            // Only select 1 counts; exitEditMode resets the flag to 0, so choices made before a
            // cancel are not carried into this list.
            if (fragment.carList.getAdtCarList().getItem(i).getSelect() == 1) {
                list.add(fragment.carList.getAdtCarList().getItem(i));
            }
        }
        // An empty selection sends no request.
        if (list.size() > 0) {
            fragment.deleteCars(list);
        } else {
            fragment.showToast("请选择要删除的车辆信息");
        }
    }
}
