/*
 * Forwards raw or postview picture bytes to a PictureDataListener along with the owning
 * CameraActionsImpl; it is built only for non-null listeners, so no null check is needed.
 */
package com.norrevo.csyj.view.widget.camera;

import android.hardware.Camera;

class PictureDataCallback implements Camera.PictureCallback {

    final CameraActionsImpl owner;
    final PictureDataListener callback;

    PictureDataCallback(CameraActionsImpl owner, PictureDataListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        callback.onPictureCaptured(data, owner);
    }
}
