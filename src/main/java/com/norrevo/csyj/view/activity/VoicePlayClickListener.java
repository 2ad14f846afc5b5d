/*
 * Plays back the recorded voice. It sets showImage to the animation list and hides the duration
 * text. It then stops the audio player and restarts it with a new AudioTrack for audioPath, whose
 * callback drives the animation.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.norrevo.csyj.util2.AudioTrack;
import com.example.zhihuangtongerqi.R;

class VoicePlayClickListener
        implements View.OnClickListener
{
    final CarDetailsVoiceRecorder recorder;

    VoicePlayClickListener(CarDetailsVoiceRecorder carDetailsVoiceRecorder)
    {
        super();
        recorder = carDetailsVoiceRecorder;
    }

    @Override
    public void onClick(View view)
    {
        recorder.showImage.setImageResource(R.drawable.voicepayanimationlist);
        // The cast needs voicepayanimationlist to be an animation-list drawable; this same
        // instance is handed to VoicePlaybackCallback.
        AnimationDrawable drawable = (AnimationDrawable)recorder.showImage.getDrawable();
        recorder.durationText.setVisibility(View.GONE);
        // Stopping first ends any earlier playback before the new source is set.
        recorder.audioRecorder.stop();
        recorder.audioRecorder.setSource((new AudioTrack()).setPath(recorder.audioPath).setCallback(new VoicePlaybackCallback(this, drawable)));
        recorder.audioRecorder.start();
    }
}
