/*
 * Handles a tap on a car row. It opens the car detail screen with the row's car id and transmit
 * id, then marks the entity as read. One second later the adapter redraws, so the row's read
 * styling shows.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.activity.AllCar;
import com.norrevo.csyj.view.activity.FindRelation_Car_Detail;
import com.norrevo.csyj.view.activity.Main;

class CarListItemClickListener implements AdapterView.OnItemClickListener {
  final CarListView carListView;

  CarListItemClickListener(CarListView carListView) {
    this.carListView = carListView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    /*
     * 将点击过的车源标为已读，即背景色变化tv_car_listed
     */
    CarItemEntity car = (CarItemEntity) parent.getItemAtPosition(position);
    car.getPrice_trend();
    String carId = car.getCar_id();
    String relationCode = car.getTransmit_id();
    // All three branches call Navigator.openCarDetail with the same arguments, so the hosting
    // activity type does not change the destination.
    if (carListView.getContext() instanceof FindRelation_Car_Detail) {
      Navigator.openCarDetail(carListView.getContext(), carId, relationCode);
    } else if (carListView.getContext() instanceof Main || carListView.getContext() instanceof AllCar) {
      Navigator.openCarDetail(carListView.getContext(), carId, relationCode);
    } else {
      Navigator.openCarDetail(carListView.getContext(), carId, relationCode);
    }
    car.setIs_read(1);

    // The redraw is posted with a 1000 ms delay through NotifyAdapterRunnable instead of being
    // done at once.
    carListView.listView.postDelayed(new NotifyAdapterRunnable(this), 1000);
  }
}
