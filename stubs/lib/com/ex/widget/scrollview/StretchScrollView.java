/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content stretches: dragged on past its top or bottom, the content follows
 * the finger at half speed and springs back on release. A pull down past the top calls the
 * down callback; every scroll change is passed to the scroll observer. With the touch offset on,
 * the view takes all touches itself (its children get none) and still scrolls.
 */
public class StretchScrollView extends ScrollView {

	private static final float FRICTION = 2.0f;

	private StretchScrollViewDownCallBack downCallBack;
	private com.ex.widget.scrollview.OnScrollChangeListener scrollChangedObserver;
	private boolean interceptTouch;
	private float lastY;
	private float stretch;

	public StretchScrollView(Context context) {
		super(context);
	}

	public StretchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setStretchScrollViewDownCallBack(StretchScrollViewDownCallBack callBack) {
		downCallBack = callBack;
	}

	public void setScrollChangedObserver(com.ex.widget.scrollview.OnScrollChangeListener observer) {
		scrollChangedObserver = observer;
	}

	public void setmTouchOffset(boolean touchOffset) {
		interceptTouch = touchOffset;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollChangedObserver != null) {
			scrollChangedObserver.onScrollChange(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return interceptTouch || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View content = getChildAt(0);
		if (content == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - lastY;
				lastY = ev.getY();
				boolean atTop = getScrollY() <= 0;
				boolean atBottom = getScrollY() >= content.getHeight() - getHeight();
				if (stretch != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
					float before = stretch;
					stretch += dy / FRICTION;
					if ((before > 0 && stretch < 0) || (before < 0 && stretch > 0)) {
						stretch = 0;
					}
					if (before <= 0 && stretch > 0 && downCallBack != null) {
						downCallBack.hideCommentInput();
					}
					content.setTranslationY(stretch);
					if (stretch != 0) {
						return true;
					}
					// Back to normal: the scroll view starts tracking the finger from here.
					MotionEvent down = MotionEvent.obtain(ev);
					down.setAction(MotionEvent.ACTION_DOWN);
					super.onTouchEvent(down);
					down.recycle();
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (stretch != 0) {
					stretch = 0;
					content.animate().translationY(0).setDuration(300).start();
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(ev);
	}
}
