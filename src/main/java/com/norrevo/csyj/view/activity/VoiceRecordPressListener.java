/*
 * Same press-and-hold recording flow as VoiceRecordHoldListener, but without visibility changes.
 * Moving off the view only stops the frame animation, and up keeps or rolls back the recording by
 * its length; every event is consumed.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class VoiceRecordPressListener
        implements View.OnTouchListener
{
    final CarDetailsVoiceRecorder recorder;

    VoiceRecordPressListener(CarDetailsVoiceRecorder carDetailsVoiceRecorder)
    {
        super();
        recorder = carDetailsVoiceRecorder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
            default:
                break;
            case 0: // ACTION_DOWN
                recorder.durationText.setText("0\"");
                try{
                	// Stamped before startRecording, so a failure still leaves a start time for
                	// the up event.
                	recorder.startTime = System.currentTimeMillis();
                    recorder.startRecording();	
                }catch(Exception e){
                	e.printStackTrace();
                }
                
                break;

            case 2: // ACTION_MOVE
                Rect rect = new Rect();
                view.getHitRect(rect);
                // Maps local touch coordinates into parent space using the hit rect's left and
                // top; the animation is stopped only while playImage is hidden.
                if (!rect.contains(rect.left + (int)motionevent.getX(), rect.top + (int)motionevent.getY()) && !recorder.playImage.isShown())
                {
                    recorder.frameAnimator.stop();
                }
                break;

            case 1: // ACTION_UP
                recorder.frameAnimator.stop();
                recorder.duration = System.currentTimeMillis() - recorder.startTime;
                // Threshold is 1000 ms: 999 ms restores audioPath from playPath, and 1000 ms makes
                // audioPath the new playPath.
                if (recorder.duration < 1000L)
                {
                    recorder.showToast("\u60A8\u7684\u5F55\u97F3\u65F6\u957F\u592A\u77ED\uFF01");
                    recorder.audioPath = recorder.playPath;
                } else {
                    recorder.playPath = recorder.audioPath;
                }
                break;
        }
        return true;
    }
}
