/*
 * Toggles an item's selection on click and caps the total at nine pictures.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ImagePickerItemClickListener implements AdapterView.OnItemClickListener {
	final ImagePicker picker;

	ImagePickerItemClickListener(ImagePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		picker.imageAdapter.toggleSelection(view, position);
		// The total is the new selection count plus pictureCount. For example, 3 pictures already
		// chosen plus 7 selected gives 10, so the toggle is undone and a toast warns; otherwise
		// the header shows the total over 9.
		if (picker.imageAdapter.getSelectedItems().size() + picker.pictureCount > 9) {
			Toast.makeText(picker, "最多只能选择9张图片！", Toast.LENGTH_SHORT).show();
			picker.imageAdapter.toggleSelection(view, position);
		} else {
			picker.headerRightText.setText(picker.imageAdapter.getSelectedItems().size() + picker.pictureCount + "/9");
		}
	}
}
