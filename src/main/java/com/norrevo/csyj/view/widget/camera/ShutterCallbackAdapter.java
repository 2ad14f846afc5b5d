/*
 * CameraActionsImpl creates this only for a non-null ShutterListener, so onShutter forwards the
 * camera's shutter event without a null check.
 */
package com.norrevo.csyj.view.widget.camera;

import android.hardware.Camera;

/**
 * Adapts a ShutterListener to Camera.ShutterCallback.
 */
 class ShutterCallbackAdapter implements Camera.ShutterCallback {

    final CameraActionsImpl owner;
    final ShutterListener callback;

    ShutterCallbackAdapter(CameraActionsImpl owner, ShutterListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onShutter() {
        callback.onShutter();
    }
}
