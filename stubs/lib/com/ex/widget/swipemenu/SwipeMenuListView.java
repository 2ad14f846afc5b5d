/*
 * Stand-in for the SwipeMenuListView widget library (com.ex.widget.swipemenu, not served by any registry):
 * only the members this app calls. Written from the app's calls.
 */
package com.ex.widget.swipemenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose rows reveal a menu when swiped to the left. The menu is built by the creator
 * when the swipe starts and drawn in the space the row leaves; the row stays open when swiped past
 * half the menu's width. A tap on an item reports (position, menu, index) and closes the menu; a
 * tap elsewhere only closes it.
 */
public class SwipeMenuListView extends ListView {

	private static final int TOUCH_NONE = 0;
	private static final int TOUCH_SCROLL = 1;
	private static final int TOUCH_SWIPE = 2;
	private static final int TOUCH_MENU = 3;
	private static final int TOUCH_CLOSE = 4;

	private SwipeMenuCreator menuCreator;
	private SwipeMenuItemClickListener onMenuItemClickListener;
	private SwipeListener onSwipeListener;
	private boolean swipeEnabled = true;
	private final int touchSlop;
	private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int touchState;
	private float downX;
	private float downY;
	private int touchPosition;
	private int touchedIndex;

	/** The row being swiped or left open, its menu and how many pixels of the menu show. */
	private SwipeMenu menu;
	private View menuRow;
	private int menuPosition = INVALID_POSITION;
	private int menuOffset;

	public SwipeMenuListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
		this.onMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(SwipeListener listener) {
		this.onSwipeListener = listener;
	}

	/** Turns swiping on or off; turning it off closes an open menu. */
	public void setSildeToggle(boolean enabled) {
		swipeEnabled = enabled;
		if (!enabled) {
			closeMenu();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!swipeEnabled || menuCreator == null) {
			return super.dispatchTouchEvent(ev);
		}
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				if (menu != null) {
					touchedIndex = menuIndexAt(x, y);
					touchState = touchedIndex >= 0 ? TOUCH_MENU : TOUCH_CLOSE;
					return true;
				}
				touchState = TOUCH_NONE;
				touchPosition = pointToPosition((int) x, (int) y);
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchState == TOUCH_MENU || touchState == TOUCH_CLOSE) {
					return true;
				}
				if (touchState == TOUCH_NONE) {
					float dx = Math.abs(x - downX);
					float dy = Math.abs(y - downY);
					if (dx > touchSlop && dx > dy) {
						if (startSwipe()) {
							MotionEvent cancel = MotionEvent.obtain(ev);
							cancel.setAction(MotionEvent.ACTION_CANCEL);
							super.dispatchTouchEvent(cancel);
							cancel.recycle();
						} else {
							touchState = TOUCH_SCROLL;
						}
					} else if (dy > touchSlop) {
						touchState = TOUCH_SCROLL;
					}
				}
				if (touchState == TOUCH_SWIPE) {
					setMenuOffset((int) (downX - x));
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
				int state = touchState;
				touchState = TOUCH_NONE;
				if (state == TOUCH_MENU) {
					int index = menuIndexAt(x, y);
					SwipeMenu clickedMenu = menu;
					int position = menuPosition;
					closeMenu();
					if (up && index == touchedIndex && onMenuItemClickListener != null) {
						onMenuItemClickListener.onMenuItemClick(position, clickedMenu, index);
					}
					return true;
				}
				if (state == TOUCH_CLOSE) {
					closeMenu();
					return true;
				}
				if (state == TOUCH_SWIPE) {
					if (up && menuOffset > menu.getWidth() / 2) {
						setMenuOffset(menu.getWidth());
					} else {
						closeMenu();
					}
					if (onSwipeListener != null) {
						onSwipeListener.onSwipeEnd(touchPosition);
					}
					return true;
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** Builds the touched row's menu; false when the row is a header/footer or the menu is empty. */
	private boolean startSwipe() {
		if (touchPosition < getHeaderViewsCount() || touchPosition >= getCount() - getFooterViewsCount()) {
			return false;
		}
		View row = getChildAt(touchPosition - getFirstVisiblePosition());
		if (row == null) {
			return false;
		}
		SwipeMenu newMenu = new SwipeMenu();
		menuCreator.createMenu(newMenu);
		if (newMenu.items.isEmpty()) {
			return false;
		}
		menu = newMenu;
		menuRow = row;
		menuPosition = touchPosition;
		menuOffset = 0;
		touchState = TOUCH_SWIPE;
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (onSwipeListener != null) {
			onSwipeListener.onSwipeStart(touchPosition);
		}
		return true;
	}

	private void setMenuOffset(int offset) {
		menuOffset = Math.max(0, Math.min(offset, menu.getWidth()));
		menuRow.setTranslationX(-menuOffset);
		invalidate();
	}

	private void closeMenu() {
		if (menuRow != null) {
			menuRow.setTranslationX(0);
		}
		menu = null;
		menuRow = null;
		menuPosition = INVALID_POSITION;
		menuOffset = 0;
		invalidate();
	}

	/** Index of the menu item under (x, y), or -1. */
	private int menuIndexAt(float x, float y) {
		if (menu == null || y < menuRow.getTop() || y >= menuRow.getBottom()) {
			return -1;
		}
		int left = menuRow.getRight() - menuOffset;
		for (int i = 0; i < menu.items.size(); i++) {
			int right = left + menu.items.get(i).width;
			if (x >= left && x < right) {
				return i;
			}
			left = right;
		}
		return -1;
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		// A new layout may have given the open row's view to another position.
		if (menuRow != null && (indexOfChild(menuRow) < 0 || getPositionForView(menuRow) != menuPosition)) {
			closeMenu();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (menu == null || menuOffset == 0) {
			return;
		}
		int left = menuRow.getRight() - menuOffset;
		int top = menuRow.getTop();
		int bottom = menuRow.getBottom();
		for (SwipeMenuItem item : menu.items) {
			int right = left + item.width;
			int centerX = (left + right) / 2;
			int centerY = (top + bottom) / 2;
			if (item.background != null) {
				item.background.setBounds(left, top, right, bottom);
				item.background.draw(canvas);
			}
			if (item.icon != null) {
				int w = Math.max(item.icon.getIntrinsicWidth(), 0);
				int h = Math.max(item.icon.getIntrinsicHeight(), 0);
				int iconTop = item.title != null ? centerY - h : centerY - h / 2;
				item.icon.setBounds(centerX - w / 2, iconTop, centerX - w / 2 + w, iconTop + h);
				item.icon.draw(canvas);
			}
			if (item.title != null) {
				titlePaint.setColor(item.titleColor);
				titlePaint.setTextSize(item.titleSize * getResources().getDisplayMetrics().scaledDensity);
				titlePaint.setTextAlign(Paint.Align.CENTER);
				float baseline = item.icon != null ? centerY + titlePaint.getTextSize()
						: centerY - (titlePaint.descent() + titlePaint.ascent()) / 2;
				canvas.drawText(item.title, centerX, baseline, titlePaint);
			}
			left = right;
		}
	}
}
