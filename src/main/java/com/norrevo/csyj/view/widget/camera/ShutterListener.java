/*
 * Notified through ShutterCallbackAdapter at the moment the camera shutter fires.
 */
package com.norrevo.csyj.view.widget.camera;

public interface ShutterListener {
    void onShutter();
}
