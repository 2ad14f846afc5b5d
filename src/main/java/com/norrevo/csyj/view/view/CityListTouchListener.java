/*
 * Closes CityChooseView's sliding layer with animation whenever a touch reaches the attached view
 * while the layer is open. Returning false leaves the event to the view's normal handling.
 */
package com.norrevo.csyj.view.view;

import android.view.MotionEvent;
import android.view.View;

class CityListTouchListener implements View.OnTouchListener {

  final CityChooseView cityView;

  CityListTouchListener(CityChooseView cityView0) {
    cityView = cityView0;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (cityView.slidingLayer.isOpened()) {
      cityView.slidingLayer.closeLayer(true);
    }
    return false;
  }
}
