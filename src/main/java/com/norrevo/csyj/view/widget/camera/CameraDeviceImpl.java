/*
 * Wraps one android.hardware.Camera opened through open(), keeping id 0 for orientation lookups
 * and the last display rotation it applied. startPreview attaches a SurfaceTexture, starts the
 * preview and returns a fresh CameraActionsImpl bound to this device; the other methods pass
 * straight through to the Camera.
 */
package com.norrevo.csyj.view.widget.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;

public class CameraDeviceImpl implements CameraDevice {

	private Camera camera;
	private int cameraId;

	/**
	 * Stays 0 until updateDisplayOrientation runs.
	 */
	private int displayOrientation;

	private CameraDeviceImpl(Camera camera, int id) {
		this.camera = camera;
		cameraId = id;
	}

	public static final CameraDevice open() {
		return new CameraDeviceImpl(Camera.open(), 0);
	}

	@Override
	public CameraActions startPreview(SurfaceTexture texture) throws IOException {
		// Checked before any camera call, so a missing texture fails without touching the preview.
		if (texture == null) {
			throw new NullPointerException("You cannot start preview without a preview texture");
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			throw new IllegalStateException("Your Android version does not support this method.");
		}

		camera.setPreviewTexture(texture);
		camera.startPreview();

		// Each call returns a new CameraActionsImpl, and all of them share this device.
		return new CameraActionsImpl(this);
	}

	/**
	 * @see android.hardware.Camera#autoFocus(android.hardware.Camera.AutoFocusCallback)
	 */
	@Override
	public void autoFocus(Camera.AutoFocusCallback callback) {
		camera.autoFocus(callback);
	}

	/**
	 * Rotates the preview to match the current display rotation.
	 */
	@Override
	public void updateDisplayOrientation(WindowManager windowManager) {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, cameraInfo);
		int angle;
		int degrees = 0;
		// Maps the Surface rotation constant to degrees; any other value counts as 0.
		switch (windowManager.getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			degrees = 90;
			break;

		case Surface.ROTATION_180:
			degrees = 180;
			break;

		case Surface.ROTATION_270:
			degrees = 270;
			break;
		default:
			degrees = 0;
			break;
		}

		if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// Front camera: add the display rotation, then mirror; e.g. orientation 270 with
			// rotation 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
			angle = (cameraInfo.orientation + degrees) % 360;
			angle = (360 - angle) % 360; // compensate the mirror
		} else { // back-facing
			// Back camera: subtract, adding 360 to keep it non-negative; e.g. orientation 90 with
			// rotation 270 gives (90-270+360)%360 = 180.
			angle = (cameraInfo.orientation - degrees + 360) % 360;
		}

		displayOrientation = angle;
		camera.setDisplayOrientation(angle);
	}

	@Override
	public void release() {
		camera.release();
	}

	@Override
	public void cancelAutoFocus() {
		camera.cancelAutoFocus();
	}

	/* (non-Javadoc)
	 * @see com.norrevo.csyj.view.widget.camera.CameraDevice#getParameters()
	 */
	@Override
	public Camera.Parameters getParameters() {
		return camera.getParameters();
	}

	/* (non-Javadoc)
	 * @see com.norrevo.csyj.view.widget.camera.CameraDevice#getCamera()
	 */
	@Override
	public Camera getCamera() {
		return camera;
	}

	/* (non-Javadoc)
	 * @see com.norrevo.csyj.view.widget.camera.CameraDevice#getDisplayOrientation()
	 */
	@Override
	public int getDisplayOrientation() {
		return displayOrientation;
	}
}
