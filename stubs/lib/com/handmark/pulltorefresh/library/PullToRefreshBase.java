/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): only the members this app calls, under the library's real names. Written from the app's calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical box: a loading header, the refreshable view, a loading footer. Dragging the view down
 * at its start (or up at its end) past a threshold and letting go starts a refresh and calls the
 * listener; onRefreshComplete() ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** Look of the loading layouts; the stand-in draws both styles the same way. */
	public static enum AnimationStyle {
		ROTATE, FLIP
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	/** Share of the finger's travel that the pull follows. */
	private static final float FRICTION = 2.0f;

	T refreshableView;
	Mode mode = Mode.PULL_FROM_START;
	boolean refreshing;
	private boolean scrollingWhileRefreshing = true;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private LoadingLayout headerLayout;
	private LoadingLayout footerLayout;
	private int touchSlop;
	private int refreshDistance;
	private float downY;
	private boolean pulling;
	private boolean pullFromStart;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		super(context);
		this.mode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
		this(context, mode);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerLayout = new LoadingLayout(context, true);
		footerLayout = new LoadingLayout(context, false);
		refreshableView = createRefreshableView(context, attrs);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Creates the view that is wrapped; subclasses may override it to supply their own. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the wrapped view shows its first row at the top. */
	abstract boolean isReadyForPullStart();

	/** True when the wrapped view shows its last row at the bottom. */
	abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
	}

	public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
		scrollingWhileRefreshing = allowScrollingWhileRefreshing;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return new LoadingLayoutProxy(headerLayout, footerLayout);
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Shows the refreshing state at the start (the end for PULL_FROM_END) and calls the listener. */
	public final void setRefreshing() {
		startRefresh(mode != Mode.PULL_FROM_END);
	}

	public final void onRefreshComplete() {
		refreshing = false;
		pulling = false;
		headerLayout.hide();
		footerLayout.hide();
	}

	private void startRefresh(boolean fromStart) {
		refreshing = true;
		(fromStart ? footerLayout : headerLayout).hide();
		(fromStart ? headerLayout : footerLayout).refreshing();
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (fromStart) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	/** Starts a pull when the finger has moved past the slop towards an edge the view rests at. */
	private void checkPullStart(MotionEvent ev) {
		float dy = ev.getY() - downY;
		if (refreshing || pulling) {
			return;
		}
		if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
			pulling = true;
			pullFromStart = true;
		} else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
			pulling = true;
			pullFromStart = false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing && !scrollingWhileRefreshing) {
			return true;
		}
		if (mode == Mode.DISABLED) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				pulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				checkPullStart(ev);
				break;
			default:
				break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshing && !scrollingWhileRefreshing) {
			return true;
		}
		if (mode == Mode.DISABLED) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				pulling = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				checkPullStart(ev);
				if (pulling) {
					(pullFromStart ? headerLayout : footerLayout).pull(pullDistance(ev) >= refreshDistance);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pulling) {
					pulling = false;
					if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance(ev) >= refreshDistance) {
						startRefresh(pullFromStart);
					} else {
						headerLayout.hide();
						footerLayout.hide();
					}
				}
				return true;
			default:
				return true;
		}
	}

	private float pullDistance(MotionEvent ev) {
		float dy = (ev.getY() - downY) / FRICTION;
		return pullFromStart ? dy : -dy;
	}
}
