package com.norrevo.csyj.util2;

import android.media.MediaRecorder;
import android.os.Handler;

import com.norrevo.csyj.data.VoiceRecorder;

import java.io.IOException;

/**
 * 帧动画
 * 录音时使用：start 开始录音到配置的路径并循环播放帧图片，每满一秒回调一次；stop 停止录音和动画。
 */
public class FrameAnimator {

    AnimationConfig config;
    MediaRecorder recorder;
    Handler handler = new Handler();
    Runnable frameTask = new FrameTask(this);
    int frame;

    public FrameAnimator() {
    }

    public void setConfig(AnimationConfig config) {
        this.config = config;
    }

    public void start() {
        frame = 0;
        recorder = VoiceRecorder.createRecorder(config.label);
        try {
            MediaUtil.startRecording(recorder);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return;
        }
        config.imageView.setImageResource(config.frames[0]);
        handler.postDelayed(frameTask, 1000 / config.frames.length);
    }

    public void stop() {
        handler.removeCallbacks(frameTask);
        if (recorder != null) {
            MediaUtil.stopRecording(recorder);
            recorder = null;
        }
    }

    /**
     * 一秒内播放完所有帧
     */
    final void nextFrame() {
        frame++;
        config.imageView.setImageResource(config.frames[frame % config.frames.length]);
        handler.postDelayed(frameTask, 1000 / config.frames.length);
        if (frame % config.frames.length == 0) {
            config.listener.onFrame(frame / config.frames.length);
        }
    }
}
