/*
 * Closes CityChooseView's sliding layer with animation on any touch while it is open. Returning
 * false does not consume the event, so the view still handles it.
 */
package com.norrevo.csyj.view.view;

import android.view.MotionEvent;
import android.view.View;

class CityTouchListener implements View.OnTouchListener {
  final CityChooseView cityView;

  CityTouchListener(CityChooseView cityView) {
    this.cityView = cityView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (cityView.slidingLayer.isOpened()) {
      cityView.slidingLayer.closeLayer(true);
    }
    return false;
  }
}
