/*
 * Polls the picker's scroll position. While the picker keeps moving, it records the position and
 * reschedules scrollCheckTask after checkDelay; once it stops, it snaps to the nearest item.
 */
package com.norrevo.csyj.view.widget.picker;

 class SettleScrollTask implements Runnable {

    final PickerView picker;

    SettleScrollTask(PickerView picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        int scrollY = picker.getScrollY();
        if (picker.lastScrollY - scrollY == 0) {
            int distance = picker.lastScrollY % picker.itemHeight;
            int numberOfItems = picker.lastScrollY / picker.itemHeight;
            if (distance == 0) {
                picker.selectedIndex = picker.offset + numberOfItems;
                picker.onSelectionChanged();
            } else {
                // Past half an item it rounds up, otherwise down; e.g. itemHeight 100 and
                // lastScrollY 270 give distance 70, so SettleUpTask runs, while 250 gives 50, so
                // SettleDownTask runs.
                if (distance > picker.itemHeight / 2) {
                    picker.post(new SettleUpTask(this, distance, numberOfItems));
                } else {
                    picker.post(new SettleDownTask(this, distance, numberOfItems));
                }
            }
        } else {
            picker.lastScrollY = picker.getScrollY();
            picker.postDelayed(picker.scrollCheckTask, picker.checkDelay);
        }
    }
}
