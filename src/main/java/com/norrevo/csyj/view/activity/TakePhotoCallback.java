/*
 * Handles a captured picture for TakePhotoActivity. It hides the camera view and shows the mosaic
 * view. It then decodes the bytes into a bitmap, rotates it by the camera's display orientation
 * and gives it to the mosaic view. Finally it shows the draw and retake buttons and sets the
 * shutter button's background to the next-page image.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.widget.camera.CameraActions;
import com.norrevo.csyj.view.widget.camera.PictureDataListener;
import com.example.zhihuangtongerqi.R;

class TakePhotoCallback implements PictureDataListener{
    final TakePhotoActivity activity;

    TakePhotoCallback(final TakePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPictureCaptured(byte[] data, CameraActions cameraActions) {
        // This visibility test must come before the setVisibility(GONE) below. Otherwise the test
        // would always be true, and showPreview would run on every capture.
        if (this.activity.cameraView.getVisibility() == View.GONE) {
            this.activity.showPreview();
        }

        this.activity.cameraView.setVisibility(View.GONE);
        this.activity.mosaicView.setVisibility(View.VISIBLE);
        LogUtil.debug("" + this.activity.getWindowManager().getDefaultDisplay().getRotation());

        // An empty byte array skips decoding, leaving the mosaic view shown but its bitmap and the
        // buttons unchanged. decodeByteArray returns null for bytes it cannot decode, and that
        // null is passed to rotateBitmap.
        if (data.length != 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            bitmap = AppUtils.rotateBitmap(bitmap, this.activity.cameraView.getCameraActions().getDevice().getDisplayOrientation());

            this.activity.mosaicView.setSrcBmp(bitmap);
            this.activity.drawButton.setVisibility(View.VISIBLE);
            this.activity.retakeButton.setVisibility(View.VISIBLE);
            this.activity.shutterButton.setBackground(null);
            this.activity.shutterButton.setBackgroundResource(R.drawable.btn_next_page);
        }
    }
}
