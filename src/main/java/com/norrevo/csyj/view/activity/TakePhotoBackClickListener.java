package com.norrevo.csyj.view.activity;

import android.view.View;

/**
 * Closes the photo screen; no result is set here.
 */
class TakePhotoBackClickListener implements View.OnClickListener {
	final TakePhotoActivity activity;

	TakePhotoBackClickListener(TakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
