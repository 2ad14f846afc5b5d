package com.norrevo.csyj.util2;

class FrameTask implements Runnable {

    final FrameAnimator owner;

    FrameTask(FrameAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.nextFrame();
    }
}
