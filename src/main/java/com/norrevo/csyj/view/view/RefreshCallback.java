/*
 * Callback that CarListRefreshListener invokes after starting a pull-down reload of CarListView.
 */
package com.norrevo.csyj.view.view;

public interface RefreshCallback {
  void onRefresh();
}
