/*
 * Abstraction over an android.hardware.Camera that CameraTextureView drives: startPreview binds a
 * texture and returns the CameraActions used for capture, updateDisplayOrientation rotates the
 * preview, and release ends use of the camera.
 */
package com.norrevo.csyj.view.widget.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.WindowManager;

import java.io.IOException;

public interface CameraDevice {

    /**
     * @see android.hardware.Camera#setPreviewTexture(android.graphics.SurfaceTexture)
     */
    public abstract CameraActions startPreview(SurfaceTexture texture)
            throws IOException;

    /**
     * @see android.hardware.Camera#autoFocus(android.hardware.Camera.AutoFocusCallback)
     */
    public abstract void autoFocus(Camera.AutoFocusCallback callback);

    /**
     * Rotates the preview to match the current display rotation.
     */
    public abstract void updateDisplayOrientation(WindowManager windowManager);

    public abstract void release();

    public abstract void cancelAutoFocus();

    public abstract Camera.Parameters getParameters();

    public abstract Camera getCamera();

    /**
     * Returns the angle last applied by updateDisplayOrientation.
     */
    public abstract int getDisplayOrientation();

}
