/*
 * Queries images off the calling thread, appends them to the picker's selectedImages, then sends
 * message 1 to the picker's handler.
 */
package com.norrevo.csyj.view.activity;

class ImageLoadThread extends Thread {
    final ImagePicker picker;

    ImageLoadThread(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.selectedImages.addAll(picker.queryImages());
        picker.handler.sendEmptyMessage(1);
    }
}
