/*
 * TextureView that opens the camera once its SurfaceTexture is available, configures it, and
 * renders the preview into that texture. startCamera must run after onSurfaceTextureAvailable has
 * stored the texture. Destroying the texture releases the camera and clears it, so the next
 * available texture reopens it. getCameraActions exposes the capture handle from the latest
 * preview start.
 */
package com.norrevo.csyj.view.widget.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.io.IOException;

@SuppressLint("NewApi")
@TargetApi(14)
public class CameraTextureView extends TextureView implements
		TextureView.SurfaceTextureListener {
	Context context;
	CameraDevice camera;
	private CameraActions cameraActions;
	SurfaceTexture surfaceTexture;

	public CameraTextureView(Context context, AttributeSet arrt) {
		super(context, arrt);
		this.context = context;
		this.setSurfaceTextureListener(this);
	}

	public void startCamera() {
		try {
			if (camera == null) {
				camera = CameraDeviceImpl.open();
				Camera.Parameters parameters = camera.getParameters();
				int num = parameters.getSupportedPictureSizes().size();
				// Picks the middle entry of the supported sizes; e.g. 7 sizes gives index 3.
				int pictureSize = num / 2;
				Camera.Size size = parameters.getSupportedPictureSizes().get(
						pictureSize);
				parameters.setPictureSize(size.width, size.height);
				// getSupportedFlashModes can return null on devices without a flash, so it is
				// checked first.
				if (parameters.getSupportedFlashModes() != null
						&& parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				}
				if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}
				// getContext() must be an Activity here, or the cast throws ClassCastException.
				camera.updateDisplayOrientation(((Activity) getContext()).getWindowManager());
				camera.getCamera().setParameters(parameters);
			}
			// Cleared first, so a failing startPreview leaves null instead of a handle from the
			// previous preview.
			cameraActions = null;
			cameraActions= camera.startPreview(surfaceTexture);
			camera.autoFocus(null);
			camera.cancelAutoFocus();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public CameraActions getCameraActions(){
		return cameraActions;
	}
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		surfaceTexture = surface;
		startCamera();
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		Log.i("yanzi", "onSurfaceTextureDestroyed...");
		camera.release();
		// a released camera cannot be reused; reopen it when the surface comes back
		camera = null;
		// Returning true tells TextureView to release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
		Log.i("yanzi", "onSurfaceTextureSizeChanged...");
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	Log.i("yanzi", "onSurfaceTextureUpdated...");	
	}

}
