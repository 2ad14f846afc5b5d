/*
 * Receives the JPEG bytes from takePicture2 and forwards them, with the owning actions, to the
 * options' callback if one is set.
 */
package com.norrevo.csyj.view.widget.camera;

import android.hardware.Camera;

class CaptureCallback implements Camera.PictureCallback {

    final CameraActionsImpl owner;
    final CaptureOptions options;

    CaptureCallback(CameraActionsImpl owner, CaptureOptions options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (options.getCallback() != null) {
            options.getCallback().onPictureCaptured(data, owner);
        }

        if (options.isRestartPreview()) {
            // Android stops the preview after a capture, so without this it stays stopped.
            camera.startPreview();
        }
    }
}
