/*
 * Posted with a delay after a row tap. It tells the car list adapter its data changed, so the
 * tapped row's read state is redrawn.
 */
package com.norrevo.csyj.view.view;

class NotifyDataRunnable implements Runnable {

    private final CarItemClickListener parent;

    NotifyDataRunnable(CarItemClickListener parentt) {


        this.parent = parentt;
    }

    @Override
    public void run() {

        parent.list.carListAdapter.notifyDataSetChanged();
    }
}
