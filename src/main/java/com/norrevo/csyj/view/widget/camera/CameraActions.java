package com.norrevo.csyj.view.widget.camera;

public interface CameraActions {

    /**
     * Take a picture asynchronously.
     */
    public void takePicture2(CaptureOptions options);

    /**
     * The device this capture handle was created from.
     */
    CameraDevice getDevice();

}
