package com.norrevo.csyj.util2;

/**
 * 一段要播放的音频：本地路径或网络地址，加上播放回调
 */
public class AudioTrack {

    String path;
    PlaybackCallback callback;

    public AudioTrack setPath(String path) {
        this.path = path;
        return this;
    }

    public AudioTrack setCallback(PlaybackCallback callback) {
        this.callback = callback;
        return this;
    }
}
