/*
 * Reacts to a favourite-success broadcast by giving both collect layouts the favourited label and
 * removing their click listeners. This is the same end state FavoriteCallback produces.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * 收藏车辆成功广播接收器
 */
class FavoriteStateReceiver extends BroadcastReceiver {

    final CarDetailFragment owner;

    FavoriteStateReceiver(CarDetailFragment carDetailFragment) {
        this.owner = carDetailFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((TextView) owner.collectLayout.getChildAt(1)).setText("已收藏");
        ((TextView) owner.collectLayoutTopSlider.getChildAt(1)).setText("已收藏");
        // Without a listener, neither layout can start another favourite request.
        owner.collectLayoutTopSlider.setOnClickListener(null);
        owner.collectLayout.setOnClickListener(null);
    }
}
