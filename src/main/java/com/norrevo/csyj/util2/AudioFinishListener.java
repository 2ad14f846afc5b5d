package com.norrevo.csyj.util2;

import android.media.MediaPlayer;

class AudioFinishListener implements MediaPlayer.OnCompletionListener {

    final AudioPlayer owner;

    AudioFinishListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.stop();
    }
}
