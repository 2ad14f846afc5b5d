/*
 * Receives captured image bytes and the CameraActions that took them.
 */
package com.norrevo.csyj.view.widget.camera;

public interface PictureDataListener {

    public void onPictureCaptured(byte[] data, CameraActions actions);

}
