package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 从右侧滑入的二级选择层。关闭时不可见；打开/关闭时依次通知 StateListener：
 * onPullStart 开始打开，onRefreshStart 已打开，onPullEnd 开始关闭，onRefreshEnd 已关闭。
 * 调用方用过几组不同的名字，下面的别名都落到 isOpened / openLayer / closeLayer 上。
 */
public class SlidingLayer extends FrameLayout {

	private static final int DURATION = 300;

	private boolean opened;
	private StateListener listener;

	public SlidingLayer(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void setOnInteractListener(StateListener listener) {
		this.listener = listener;
	}

	public boolean isOpened() {
		return opened;
	}

	public void openLayer(boolean smooth) {
		if (opened) {
			return;
		}
		opened = true;
		if (listener != null) {
			listener.onPullStart();
		}
		animate().cancel();
		setVisibility(VISIBLE);
		if (smooth) {
			setTranslationX(layerWidth());
			animate().translationX(0).setDuration(DURATION)
					.setInterpolator(new EaseOutQuintInterpolator())
					.withEndAction(new LayerOpenedTask(this));
		} else {
			setTranslationX(0);
			onOpened();
		}
	}

	public void closeLayer(boolean smooth) {
		if (!opened) {
			return;
		}
		opened = false;
		if (listener != null) {
			listener.onPullEnd();
		}
		animate().cancel();
		if (smooth) {
			animate().translationX(layerWidth()).setDuration(DURATION)
					.setInterpolator(new EaseOutQuintInterpolator())
					.withEndAction(new LayerClosedTask(this));
		} else {
			onClosed();
		}
	}

	void onOpened() {
		if (listener != null) {
			listener.onRefreshStart();
		}
	}

	void onClosed() {
		setVisibility(GONE);
		if (listener != null) {
			listener.onRefreshEnd();
		}
	}

	private int layerWidth() {
		int width = getWidth();
		if (width == 0 && getLayoutParams() != null) {
			width = getLayoutParams().width;
		}
		return width;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 打开时吃掉落在层上的触摸，不让下面的列表收到
		super.onTouchEvent(event);
		return opened;
	}

	public boolean a() {
		return isOpened();
	}

	public boolean isShowing() {
		return isOpened();
	}

	public boolean isExpanded() {
		return isOpened();
	}

	public void a(boolean smooth) {
		openLayer(smooth);
	}

	public void setOpened(boolean smooth) {
		openLayer(smooth);
	}

	public void b(boolean smooth) {
		closeLayer(smooth);
	}

	public void hide(boolean smooth) {
		closeLayer(smooth);
	}

	/**
	 * 调用方只在层已展开时调用它来收起层。
	 */
	public void setExpanded(boolean smooth) {
		closeLayer(smooth);
	}
}
