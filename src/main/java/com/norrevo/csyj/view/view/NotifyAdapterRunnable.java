/*
 * Redraws CarListView's car adapter; CarListItemClickListener posts it one second after a row is
 * marked read.
 */
package com.norrevo.csyj.view.view;

class NotifyAdapterRunnable implements Runnable {
  final CarListItemClickListener owner;

  NotifyAdapterRunnable(CarListItemClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.carListView.carListAdapter.notifyDataSetChanged();
  }
}
