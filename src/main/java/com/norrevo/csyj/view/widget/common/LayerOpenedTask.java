package com.norrevo.csyj.view.widget.common;

/**
 * 打开动画结束后通知滑动层。
 */
class LayerOpenedTask implements Runnable {
	final SlidingLayer layer;

	LayerOpenedTask(SlidingLayer layer) {
		this.layer = layer;
	}

	@Override
	public void run() {
		layer.onOpened();
	}
}
