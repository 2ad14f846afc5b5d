/*
 * Toggles drawing on the mosaic view. Entering sets the drawing flag, hides the shutter and
 * relabels the draw and retake buttons. Leaving saves the edited image into activity.paths, shows
 * the preview and hides both buttons again. The same flag decides what TakePhotoClearClickListener
 * does.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.util2.LogUtil;
import com.example.zhihuangtongerqi.R;

class TakePhotoEditClickListener implements View.OnClickListener {
	final TakePhotoActivity activity;

	TakePhotoEditClickListener(TakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.mosaicView.drawing) {
			activity.mosaicView.drawing = true;
			activity.shutterButton.setVisibility(View.GONE);
			activity.drawButton.setText("完成");
			activity.retakeButton.setText("清除");
		}
		else {
			activity.mosaicView.drawing = false;
			activity.shutterButton.setVisibility(View.VISIBLE);
			activity.shutterButton.setBackgroundResource(R.drawable.icon_camera_plus);
			activity.shutterButton.setText("");
			LogUtil.debug("save");
			// Each finished edit appends one more saved path.
			activity.paths.add(activity.mosaicView.saveImage());
			activity.showPreview();
			activity.drawButton.setText("涂画");
			activity.retakeButton.setVisibility(View.GONE);
			activity.drawButton.setVisibility(View.GONE);
		}
	}
}
