/*
 * Opens the photo-taking screen from the image picker through Navigator each time its view is
 * clicked.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.util.Navigator;

class ImagePickerCameraListener implements View.OnClickListener {
    final ImagePicker picker;

    ImagePickerCameraListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        Navigator.openTakePhoto(picker);
    }
}
