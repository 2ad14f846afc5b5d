/*
 * Touch handler for press-and-hold voice recording. Down clears the duration label, stamps
 * startTime and starts recording, and moving off the view shows the play and reset controls early.
 * Up stops the frame animation and measures the hold; a hold under one second is rejected.
 * Returning true consumes every event, so the move and up events keep arriving.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class VoiceRecordHoldListener
        implements View.OnTouchListener
{
    final CarDetailsVoiceRecorder recorder;

    VoiceRecordHoldListener(CarDetailsVoiceRecorder carDetailsVoiceRecorder)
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
                	// startTime is set before startRecording, so if it throws, a later up still
                	// measures from this press.
                	recorder.startTime = System.currentTimeMillis();
                    recorder.startRecording();	
                }catch(Exception e){
                	e.printStackTrace();
                }
                break;
                
            case 2: // ACTION_MOVE
                Rect rect = new Rect();
                view.getHitRect(rect);
                // The hit rect is in parent coordinates and getX/getY are view-local, so adding
                // left and top maps the finger into parent space; the playImage check makes this
                // run only once.
                if (!rect.contains(rect.left + (int)motionevent.getX(), rect.top + (int)motionevent.getY()) && !recorder.playImage.isShown())
                {
                    recorder.frameAnimator.stop();
                    recorder.playImage.setVisibility(View.VISIBLE);
                    recorder.restView.setVisibility(View.VISIBLE);
                    recorder.startView.setVisibility(View.GONE);
                }
                break;

            case 1: // ACTION_UP
                recorder.frameAnimator.stop();
                recorder.duration = System.currentTimeMillis() - recorder.startTime;
                if (recorder.duration < 1000L)
                {
                    recorder.showToast("\u60A8\u7684\u5F55\u97F3\u65F6\u957F\u592A\u77ED\uFF01");
                    recorder.audioPath = recorder.playPath;
                } else {
                    recorder.playImage.setVisibility(View.VISIBLE);
                    recorder.restView.setVisibility(View.VISIBLE);
                    recorder.startView.setVisibility(View.GONE);
                    // A hold of 1000 ms or more is kept, and its path becomes the new fallback.
                    recorder.playPath = recorder.audioPath;
                }
                break;
        }
        return true;
    }
}
