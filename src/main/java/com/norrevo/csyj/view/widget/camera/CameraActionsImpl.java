/*
 * Turns a CaptureOptions into one Camera.takePicture call on the wrapped device. The shutter, raw
 * and postview listeners are wrapped in adapters, and the final image goes to CaptureCallback.
 * Instances are created by CameraDeviceImpl.startPreview.
 */
package com.norrevo.csyj.view.widget.camera;

import android.hardware.Camera;

public class CameraActionsImpl implements CameraActions {

    private CameraDevice device;

    CameraActionsImpl(CameraDevice camera) {
        device = camera;
    }

    private Camera.PictureCallback createPictureCallback(PictureDataListener listener) {
        // A null listener yields a null callback, which Camera.takePicture accepts and simply
        // skips.
        if (listener == null) return null;
        return new PictureDataCallback(this, listener);
    }

    private Camera.ShutterCallback createShutterCallback(ShutterListener listener) {
        if (listener == null) return null;
        return new ShutterCallbackAdapter(this, listener);
    }

    @Override
    public CameraDevice getDevice() {
        return device;
    }

    @Override
    public void takePicture2(CaptureOptions options) {
        device.getCamera().takePicture(createShutterCallback(options.getShutterCallback()),
                createPictureCallback(options.getRawCallback()),
                createPictureCallback(options.getPostviewCallback()),
                new CaptureCallback(this, options));
    }
}
