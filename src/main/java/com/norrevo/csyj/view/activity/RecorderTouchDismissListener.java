/*
 * Any touch finishes the voice recorder activity; returning false leaves the event unconsumed.
 */
package com.norrevo.csyj.view.activity;

import android.view.MotionEvent;
import android.view.View;

class RecorderTouchDismissListener implements View.OnTouchListener {
    final CarDetailsVoiceRecorder recorder;

    RecorderTouchDismissListener(CarDetailsVoiceRecorder recorder) {
        super();
        this.recorder = recorder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        recorder.finish();
        return false;
    }
}
