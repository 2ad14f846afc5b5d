package com.norrevo.csyj.util2;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {

    final AudioPlayer owner;

    AudioErrorListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        owner.release();
        owner.track.callback.onError();
        return true;
    }
}
