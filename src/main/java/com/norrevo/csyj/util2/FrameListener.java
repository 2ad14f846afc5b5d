package com.norrevo.csyj.util2;

/**
 * 帧动画的计时回调
 */
public abstract class FrameListener {

    /**
     * 每满一秒调用一次
     *
     * @param second 开始后的秒数
     */
    public abstract void onFrame(int second);
}
