/*
 * Finishes a settle by scrolling forward to the next item boundary and selecting the item after
 * index.
 */
package com.norrevo.csyj.view.widget.picker;

class SettleUpTask implements Runnable {
    final int offset, index;
    final SettleScrollTask parent;

    SettleUpTask(SettleScrollTask t, int offset, int index) {
        this.parent = t;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        // E.g. lastScrollY 270, offset 70 and itemHeight 100 target 300, and index 2 selects
        // picker.offset + 3.
        parent.picker.smoothScrollTo(0, parent.picker.lastScrollY - offset + parent.picker.itemHeight);
        parent.picker.selectedIndex = parent.picker.offset + index + 1;
        parent.picker.onSelectionChanged();
    }
}
