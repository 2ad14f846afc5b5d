/*
 * On a successful favourite request, shows a success toast and marks both the inline and the
 * top-slider collect layouts as favourited.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.TextView;

import com.norrevo.csyj.util2.BaseJsonListener;

/**
 * 设置收藏车辆监听器
 */
class FavoriteCallback extends BaseJsonListener<Object> {

    final CarDetailFragment owner;

    FavoriteCallback(CarDetailFragment carDetailFragment, Context context) {
        super(context);
        this.owner = carDetailFragment;
    }

    @Override
    public void onSuccess(Object car_id) {
        owner.showToast("收藏成功");
        ((TextView) owner.collectLayout.getChildAt(1)).setText("已收藏");
        // Clearing the listeners stops a second favourite request. The second child of each layout
        // must be a TextView for the casts to work.
        owner.collectLayout.setOnClickListener(null);

        ((TextView) owner.collectLayoutTopSlider.getChildAt(1)).setText("已收藏");
        owner.collectLayoutTopSlider.setOnClickListener(null);
    }
}
