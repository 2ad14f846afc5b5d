/*
 * Finishes a settle by scrolling back by the leftover offset to the item boundary at or before
 * lastScrollY. It then selects picker.offset plus index and notifies onSelectionChanged.
 */
package com.norrevo.csyj.view.widget.picker;

 class SettleDownTask implements Runnable {
    final int offset, index;
    final SettleScrollTask parent;

    SettleDownTask(SettleScrollTask t, int offset, int index) {
        this.parent = t;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        parent.picker.smoothScrollTo(0, parent.picker.lastScrollY - offset);
        parent.picker.selectedIndex = parent.picker.offset + index;
        parent.picker.onSelectionChanged();
    }
}
