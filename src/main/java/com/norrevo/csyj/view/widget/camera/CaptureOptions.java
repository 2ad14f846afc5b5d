/*
 * Holds the listeners and preview flag for one takePicture2 call; build it with create() and the
 * chainable setCallback. CameraActionsImpl reads the shutter, raw and postview listeners, and
 * CaptureCallback reads the final callback and the restart flag.
 */
package com.norrevo.csyj.view.widget.camera;

public final class CaptureOptions {

    private ShutterListener shutterCallback;
    private PictureDataListener rawCallback;
    private PictureDataListener postviewCallback;
    private PictureDataListener callback;
    /**
     * Defaults to false, so the preview stays stopped after a capture.
     */
    private boolean restartPreview;

    private CaptureOptions() {
    }

    public static CaptureOptions create() {
        return new CaptureOptions();
    }

    public CaptureOptions setCallback(PictureDataListener callback) {
        this.callback = callback;
        return this;
    }

    public ShutterListener getShutterCallback() {
        return shutterCallback;
    }

    public PictureDataListener getRawCallback() {
        return rawCallback;
    }

    public PictureDataListener getPostviewCallback() {
        return postviewCallback;
    }

    public PictureDataListener getCallback() {
        return callback;
    }

    public boolean isRestartPreview() {
        return restartPreview;
    }



}
