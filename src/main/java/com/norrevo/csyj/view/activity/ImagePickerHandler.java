/*
 * On any message, pushes the picker's selectedImages into the image adapter, then refreshes the
 * picker's empty view.
 */
package com.norrevo.csyj.view.activity;

import android.os.Handler;
import android.os.Message;

class ImagePickerHandler extends Handler {
    final ImagePicker picker;

    ImagePickerHandler(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        picker.imageAdapter.setItems(picker.selectedImages);
        picker.updateEmptyView();
    }
}
