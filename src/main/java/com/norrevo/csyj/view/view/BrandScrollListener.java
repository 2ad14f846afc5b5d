/*
 * Responds to each scroll-state change of a list in BrandChooseView: if hotScrollView is on
 * screen, it fires the click handlers of indicatorView and then compileCancelView. Per-frame
 * scroll positions are ignored.
 */
package com.norrevo.csyj.view.view;

import android.widget.AbsListView;

class BrandScrollListener implements AbsListView.OnScrollListener {

  final BrandChooseView brandView;

  BrandScrollListener(BrandChooseView brandView) {
    this.brandView = brandView;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (brandView.hotScrollView.isShown()) {
      brandView.indicatorView.performClick();
      brandView.compileCancelView.performClick();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
