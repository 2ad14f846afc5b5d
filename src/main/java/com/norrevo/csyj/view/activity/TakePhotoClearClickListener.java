/*
 * Branches on the mosaic view's drawing flag, which TakePhotoEditClickListener toggles. Outside
 * drawing mode it shows the shutter again, hides the draw and retake buttons and shows the
 * preview. While drawing it only calls mosaicView.clear().
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.example.zhihuangtongerqi.R;

class TakePhotoClearClickListener implements View.OnClickListener {
	final TakePhotoActivity activity;

	TakePhotoClearClickListener(TakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.mosaicView.drawing) {
			activity.shutterButton.setVisibility(View.VISIBLE);
			activity.drawButton.setVisibility(View.GONE);
			activity.retakeButton.setVisibility(View.GONE);
			activity.shutterButton.setBackgroundResource(R.drawable.icon_camera_plus);
			activity.shutterButton.setText("");
			activity.showPreview();
		}
		else {
			activity.mosaicView.clear();
		}
	}
}
