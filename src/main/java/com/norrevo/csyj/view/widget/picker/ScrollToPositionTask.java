/*
 * Smoothly scrolls the picker to y = position times itemHeight; e.g. position 3 with itemHeight 40
 * targets 120.
 */
package com.norrevo.csyj.view.widget.picker;

/**
 * 矫正滚动
 */
 class ScrollToPositionTask implements Runnable {

    final int position;

    final PickerView picker;

    ScrollToPositionTask(PickerView picker, int position) {
        this.picker = picker;
        this.position = position;
    }

    @Override
    public void run() {
        picker.smoothScrollTo(0, position * picker.itemHeight);
    }
}
