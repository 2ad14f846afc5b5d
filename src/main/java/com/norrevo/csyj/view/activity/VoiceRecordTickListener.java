/*
 * Per-frame tick during recording that shows the elapsed seconds. From tick 10 to 20 it shows a
 * countdown of 20 minus the tick, hides showImage and turns the duration text red.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import java.util.Calendar;

import com.norrevo.csyj.util2.FrameListener;

class VoiceRecordTickListener extends FrameListener {
    final CarDetailsVoiceRecorder recorder;

    VoiceRecordTickListener(CarDetailsVoiceRecorder carDetailsVoiceRecorder) {
        super();
        recorder = carDetailsVoiceRecorder;
    }

    @Override
    public void onFrame(int i) {
        Calendar calendar = Calendar.getInstance();
        // The tick goes into the seconds field and is read back as SECOND (13), so values over 59
        // wrap; 65 shows 5.
        calendar.set(0, 0, 0, 0, 0, i);
        recorder.durationText.setText((new StringBuilder()).append(calendar.get(13)).append("\"").toString());
        if (i >= 10 && i <= 20) {
            recorder.countdownText.setVisibility(View.VISIBLE);
            int j = 20 - i;
            recorder.showImage.setVisibility(View.GONE);
            recorder.countdownText.setText(String.valueOf(j));
            // -65536 is Color.RED.
            recorder.durationText.setTextColor(-65536);
            // Tick 20 gives j of 0 and calls resetRecording; tick 14 shows a countdown of 6.
            if (j == 0) {
                recorder.resetRecording();
                return;
            }
        }
    }
}
