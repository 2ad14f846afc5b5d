/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.quickscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An overlay on an expandable list whose groups are letters. Touching or dragging along its
 * right-hand strip jumps the list to the group (letter) at that height and shows the letter in a
 * popup box in the middle; touches elsewhere go through to the list below.
 */
public class QuickScroll extends View {

	/** Popup border colour. */
	public static final int e = 0xFF2E2E2E;
	/** Popup background colour. */
	public static final int f_2 = 0xFF474747;

	private ExpandableListView list;
	private ExpandableListAdapter adapter;
	/** 0: the caller draws its own letter column; otherwise the strip shows the letters. */
	private int type;
	private int fixedSize = 1;
	private float textSize;
	private int popupBackground = f_2;
	private int popupBorder = e;
	private int popupTextColor = Color.WHITE;
	private float borderWidth;
	private float cornerRadius;
	private String letter;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF box = new RectF();

	public QuickScroll(Context context) {
		super(context);
		textSize = dp(32);
	}

	public QuickScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		textSize = dp(32);
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/**
	 * Binds the list and its adapter; the group at each height of the strip is the one the list
	 * jumps to. style is taken as given: the stand-in has one look.
	 */
	public void a(int type, ExpandableListView list, ExpandableListAdapter adapter, int style) {
		this.type = type;
		this.list = list;
		this.adapter = adapter;
		invalidate();
	}

	/** Number of characters the popup box is sized for. */
	public void setFixedSize(int size) {
		fixedSize = size;
	}

	/** Popup text size in the given TypedValue unit. */
	public void a(int unit, float size) {
		textSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
	}

	/** Popup colours: background, border, border width (dp), text colour, corner radius (dp). */
	public void a(int backgroundColor, int borderColor, int borderWidthDp, int textColor, float cornerRadiusDp) {
		popupBackground = backgroundColor;
		popupBorder = borderColor;
		borderWidth = dp(borderWidthDp);
		popupTextColor = textColor;
		cornerRadius = dp(cornerRadiusDp);
	}

	private int stripLeft() {
		return Math.max(0, getWidth() - (int) dp(32));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (event.getX() < stripLeft()) {
					return false;
				}
				jumpTo(event.getY());
				return true;
			case MotionEvent.ACTION_MOVE:
				jumpTo(event.getY());
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				letter = null;
				invalidate();
				return true;
			default:
				return true;
		}
	}

	private void jumpTo(float y) {
		if (list == null || adapter == null || adapter.getGroupCount() == 0 || getHeight() == 0) {
			return;
		}
		int count = adapter.getGroupCount();
		int group = Math.max(0, Math.min(count - 1, (int) (y * count / getHeight())));
		list.setSelectedGroup(group);
		letter = String.valueOf(adapter.getGroup(group));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setTextAlign(Paint.Align.CENTER);
		if (type != 0 && adapter != null && adapter.getGroupCount() > 0) {
			int count = adapter.getGroupCount();
			float rowHeight = (float) getHeight() / count;
			float x = (stripLeft() + getWidth()) / 2f;
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.GRAY);
			paint.setTextSize(Math.min(dp(12), rowHeight * 0.8f));
			for (int i = 0; i < count; i++) {
				float baseline = rowHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2;
				canvas.drawText(String.valueOf(adapter.getGroup(i)), x, baseline, paint);
			}
		}
		if (letter == null) {
			return;
		}
		paint.setTextSize(textSize);
		float half = (Math.max(paint.measureText("W") * fixedSize, textSize) + textSize / 2) / 2;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		box.set(cx - half, cy - half, cx + half, cy + half);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(popupBackground);
		canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint);
		if (borderWidth > 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			paint.setColor(popupBorder);
			canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(popupTextColor);
		canvas.drawText(letter, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
