/*
 * Widens indicatorView's tap area by installing a TouchDelegate on its parent, so touches anywhere
 * in a band at the top of the parent reach the indicator.
 */
package com.norrevo.csyj.view.view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import com.example.zhihuangtongerqi.R;

class TouchAreaRunnable implements Runnable {

  final CityChooseView cityView;

  TouchAreaRunnable(CityChooseView cityView) {
    this.cityView = cityView;
  }

  @Override
  public void run() {
    // The rectangle is in the parent's coordinates: it starts at the top-left corner, spans the
    // full display width and is remark_top_layout_height pixels tall.
    Rect delegateArea = new Rect();
    delegateArea.top = 0;
    delegateArea.left = 0;
    delegateArea.right = cityView.getResources().getDisplayMetrics().widthPixels;
    delegateArea.bottom = cityView.getResources().getDimensionPixelOffset(R.dimen.remark_top_layout_height);
    TouchDelegate touchDelegate = new TouchDelegate(delegateArea, cityView.indicatorView);
    ((ViewGroup) (cityView.indicatorView.getParent())).setTouchDelegate(touchDelegate);
  }
}
