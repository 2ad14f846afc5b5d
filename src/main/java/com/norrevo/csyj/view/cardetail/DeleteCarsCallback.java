/*
 * Listener for the offline request built by deleteCars: once onDataString receives the response it
 * shows the custom success toast and removes each deleted car from the list adapter.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.LogUtil;

import java.util.List;

/**
 * 删除车辆事件的Callback
 */
class DeleteCarsCallback extends BaseJsonListener {

    //所属Fragment
    private final MyPublishFragment2 fragment;
    private final List cars;
    DeleteCarsCallback(MyPublishFragment2 fragment,Context context,List cars) {
        super(context);
        this.fragment = fragment;
        this.cars = cars;
    }

    @Override
    public void onDataString(String json) {
        LogUtil.debug("删除成功");
        fragment.showDeleteSuccessToast();
        //通知列表删除操作
        for (Object o : cars) {
            fragment.carList.getAdtCarList().removeItem((CarItemEntity) o);
        }
    }
}
