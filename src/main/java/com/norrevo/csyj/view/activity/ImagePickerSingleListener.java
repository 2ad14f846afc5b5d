/*
 * Single-pick mode: a click returns the tapped item's path under the single_path extra with
 * RESULT_OK and finishes the picker at once, with no selection state kept.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.view.widget.imagepicker.CustomGallery;

class ImagePickerSingleListener implements AdapterView.OnItemClickListener {
	final ImagePicker picker;

	ImagePickerSingleListener(ImagePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CustomGallery g = picker.imageAdapter.getItemAt(position);
		Intent intent = new Intent().putExtra("single_path", g.path);
		picker.setResult(Activity.RESULT_OK, intent);

		picker.finish();
	}
}
