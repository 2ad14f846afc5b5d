package com.norrevo.csyj.view.activity;

import android.view.View;

/**
 * Closes the photo screen the way the back key does, handing back the photos taken.
 */
class TakePhotoBackClickListener implements View.OnClickListener {
	final TakePhotoActivity activity;

	TakePhotoBackClickListener(TakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
