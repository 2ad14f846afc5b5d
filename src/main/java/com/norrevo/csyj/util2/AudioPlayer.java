package com.norrevo.csyj.util2;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 语音播放：异步准备，准备好后开始播放，播放完毕、停止或出错时通知音频的回调
 */
public class AudioPlayer {

    MediaPlayer player;
    AudioTrack track;

    public void setSource(AudioTrack track) {
        this.track = track;
    }

    public void start() {
        if (player != null) {
            release();
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new AudioPreparedListener(this));
        player.setOnCompletionListener(new AudioFinishListener(this));
        player.setOnErrorListener(new AudioErrorListener(this));
        track.callback.onPrepare();
        try {
            player.setDataSource(track.path);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            release();
            track.callback.onError();
        }
    }

    /**
     * 停止正在准备或播放的音频
     */
    public void stop() {
        if (player != null) {
            release();
            track.callback.onStop();
        }
    }

    final void release() {
        player.release();
        player = null;
    }
}
