package com.norrevo.csyj.util2;

import android.widget.ImageView;

/**
 * 帧动画的配置：帧图片、显示的ImageView、录音文件路径和计时回调
 */
public class AnimationConfig {

    int[] frames;
    String label;
    ImageView imageView;
    FrameListener listener;

    public AnimationConfig setFrames(int[] frames) {
        this.frames = frames;
        return this;
    }

    /**
     * 录音文件的路径
     */
    public AnimationConfig setLabel(String path) {
        this.label = path;
        return this;
    }

    public AnimationConfig setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public AnimationConfig setListener(FrameListener listener) {
        this.listener = listener;
        return this;
    }
}
