/*
 * Handles the parsed result of a car list request. An empty page shows a no-more-data toast, and
 * anything else is appended to the list's adapter. After the base b handling it ends the
 * pull-to-refresh animation. No dialog is shown, and each hideDialog call adds a load-timeout
 * toast.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.activity.BaseActivity;

import java.util.List;

/**
 * <p>
 * 文件描述：车源列表数据请求的回调
 */
class CarListLoadCallback extends BaseJsonListener<CarItemEntity> {

    private final MainCarList list;

    CarListLoadCallback(MainCarList list, Context context) {

        super(context);
        this.list = list;
    }

    @Override
    public void onListParsed(List<CarItemEntity> car) {

        super.onListParsed(car);
        // A null list is not empty, so it skips the toast and reaches addAll. Only a non-null
        // empty list shows the message.
        if (car != null && car.isEmpty()) {
            ((BaseActivity) list.context).showToast("没有更多的数据，您喝杯水再试试吧！");
        }
        else {
            list.carListAdapter.addAll(car);
        }
    }

    @Override
    public void b() {

        super.b();
        // Ends the pull-to-refresh animation after the base b handling has run.
        list.listView.onRefreshComplete();
    }

    @Override
    public boolean shouldShowDialog() {

        return false;
    }

    @Override
    public void hideDialog(String message) {

        // The list's context must be a BaseActivity, or this cast throws ClassCastException.
        super.hideDialog(message);
        ((BaseActivity) list.getContext()).showToast("数据加载超时！");
    }
}
