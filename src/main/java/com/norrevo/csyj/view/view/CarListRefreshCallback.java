/*
 * Callback for a car list refresh request. It matches the load callback except that its a hook
 * also turns off scrolling while refreshing. Results are appended to the adapter, and an empty
 * non-null page toasts that no more data exists. Its b hook ends the refresh animation, no dialog
 * is shown, and hideDialog toasts a timeout.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.activity.BaseActivity;

import java.util.List;

class CarListRefreshCallback extends BaseJsonListener<CarItemEntity> {

    private final MainCarList list;

    CarListRefreshCallback(MainCarList list, Context context) {

        super(context);
        this.list = list;
    }

    @Override
    public void a() {

        super.a();
        // Blocks list scrolling during the refresh, after the base a handling.
        list.listView.setScrollingWhileRefreshingEnabled(false);
    }

    @Override
    public void onListParsed(List<CarItemEntity> car) {

        super.onListParsed(car);
        if (car != null && car.isEmpty()) {
            ((BaseActivity) list.context).showToast("没有更多的数据，您喝杯水再试试吧！");
        }
        else {
            // Appends to the adapter; rows already present are not cleared here.
            list.carListAdapter.addAll(car);
        }
    }

    @Override
    public void b() {

        super.b();
        list.listView.onRefreshComplete();
    }

    @Override
    public boolean shouldShowDialog() {

        return false;
    }

    @Override
    public void hideDialog(String message) {

        super.hideDialog(message);
        ((BaseActivity) list.getContext()).showToast("数据加载超时！");
    }
}
