package com.norrevo.csyj.util2;

/**
 * 播放状态回调，按需覆盖
 */
public abstract class PlaybackCallback {

    /**
     * 开始准备（缓冲）
     */
    public void onPrepare() {
    }

    /**
     * 开始播放
     */
    public void onStart() {
    }

    /**
     * 播放完毕或被停止
     */
    public void onStop() {
    }

    /**
     * 播放出错
     */
    public void onError() {
    }
}
