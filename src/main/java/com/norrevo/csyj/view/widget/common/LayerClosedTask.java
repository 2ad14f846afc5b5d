package com.norrevo.csyj.view.widget.common;

/**
 * 关闭动画结束后隐藏滑动层。
 */
class LayerClosedTask implements Runnable {
	final SlidingLayer layer;

	LayerClosedTask(SlidingLayer layer) {
		this.layer = layer;
	}

	@Override
	public void run() {
		layer.onClosed();
	}
}
