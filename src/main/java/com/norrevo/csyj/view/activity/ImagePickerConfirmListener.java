/*
 * Collects the file paths of the adapter's selected gallery items and opens the photo edit gallery
 * on them, starting at index 0.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.widget.imagepicker.CustomGallery;

import java.util.ArrayList;
import java.util.List;

class ImagePickerConfirmListener implements View.OnClickListener {
    final ImagePicker picker;

    ImagePickerConfirmListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ArrayList<CustomGallery> dataT = picker.imageAdapter.getSelectedItems();
        List<String> picturePaths = new ArrayList<String>();
        for (int i = 0; i < dataT.size(); i++) {
            picturePaths.add(dataT.get(i).path);
        }
        // With nothing selected, the path list is empty and no screen opens.
        if (picturePaths != null && picturePaths.size() > 0)
            Navigator.openPhotoEditGallery(picker, 0, picturePaths);
    }
}
