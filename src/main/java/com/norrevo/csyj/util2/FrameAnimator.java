package com.norrevo.csyj.util2;

/**
 * 帧动画
 */
public class FrameAnimator {

    public FrameAnimator() {
    }
}
