/*
 * Returns the chosen images to the calling activity. The selected items' paths are copied into the
 * picker's unusedPaths array, placed under the all_path extra with RESULT_OK, and the picker then
 * finishes.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevo.csyj.view.widget.imagepicker.CustomGallery;

import java.util.ArrayList;

class ImagePickerDoneListener implements View.OnClickListener {
    final ImagePicker picker;

    ImagePickerDoneListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ArrayList<CustomGallery> dataT = picker.imageAdapter.getSelectedItems();
        // The array is sized to the selection, so an empty selection returns an empty array rather
        // than null.
        picker.unusedPaths = new String[dataT.size()];
        for (int i = 0; i < picker.unusedPaths.length; i++) {
            picker.unusedPaths[i] = dataT.get(i).path;
        }

        Intent intent = new Intent().putExtra("all_path", picker.unusedPaths);
        picker.setResult(Activity.RESULT_OK, intent);
        picker.finish();
    }
}
