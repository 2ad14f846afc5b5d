/*
 * Shutter handler for TakePhotoActivity that switches between two modes by which view is showing.
 * While the camera view is visible it takes a picture and reports it to activity.cameraListener.
 * Otherwise it saves the current mosaic image into activity.paths and returns the screen to live
 * camera mode.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.view.widget.camera.CaptureOptions;
import com.example.zhihuangtongerqi.R;

class TakePhotoCaptureClickListener implements View.OnClickListener {
	final TakePhotoActivity activity;

	TakePhotoCaptureClickListener(TakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.cameraView.getVisibility() == View.VISIBLE) { // 正在拍摄状态，点击拍摄完成

			activity.cameraView.getCameraActions().takePicture2(CaptureOptions.create().setCallback(activity.cameraListener));
		}
		else { // 最终完成状态，再次点击，继续拍摄
			// Saved before the mosaic view is hidden, so the finished image is kept in the list of
			// paths.
			activity.paths.add(activity.mosaicView.saveImage());
			activity.cameraView.setVisibility(View.VISIBLE);
			activity.mosaicView.setVisibility(View.GONE);
			activity.cameraView.startCamera();
			activity.retakeButton.setVisibility(View.GONE);
			activity.drawButton.setVisibility(View.GONE);
			// The shutter goes back to the plus icon with no text.
			activity.shutterButton.setBackgroundResource(R.drawable.icon_camera_plus);
			activity.shutterButton.setText("");
		}
	}
}
