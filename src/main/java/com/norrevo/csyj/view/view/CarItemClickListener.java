/*
 * Opens the detail screen for a tapped car row and marks it read. Each of the three context
 * branches makes the same openCarDetail call with the row's car id and transmit id. After
 * navigating, the row is flagged read and the adapter is refreshed one second later through
 * NotifyDataRunnable, which reaches the adapter through this listener's list field.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.activity.AllCar;
import com.norrevo.csyj.view.activity.FindRelation_Car_Detail;
import com.norrevo.csyj.view.activity.Main;

/**
 * <p>
 * 文件描述：车辆列表的监听响应类
 */
class CarItemClickListener implements AdapterView.OnItemClickListener {

    final MainCarList list;

    CarItemClickListener(MainCarList list) {

        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


        // The item comes from the adapter at the tapped position, so the read flag below is set on
        // the same object the adapter holds.
        CarItemEntity carItem = (CarItemEntity) adapterView.getItemAtPosition(position);
        carItem.getPrice_trend();
        String series_id = carItem.getCar_id();
        String transmit_id = carItem.getTransmit_id();

        if (list.getContext() instanceof FindRelation_Car_Detail) {

            Navigator.openCarDetail(list.getContext(), series_id, transmit_id);
        }
        else if (list.getContext() instanceof Main || list.getContext() instanceof AllCar) {

            Navigator.openCarDetail(list.getContext(), series_id, transmit_id);
        }
        else {

            Navigator.openCarDetail(list.getContext(), series_id, transmit_id);
        }
        carItem.setIs_read(1);
        // The delayed notify redraws the list so the row can show its read state; it is posted on
        // the list view's own message queue.
        list.listView.postDelayed(new NotifyDataRunnable(this), 1000);
    }


}
