/*
 * Lays out child views in lines that wrap when the next child would pass the available length,
 * either in rows or in columns, as the orientation attribute sets. onMeasure measures each visible
 * child, works out its position and stores it in the child's FlowLayoutParams. onLayout then only
 * places children at those stored positions, so a measure pass must come before layout. Spacing
 * comes from a child's own params when set, and from the layout's XML defaults otherwise. With the
 * debug attribute on, drawChild draws spacing arrows and line-break ticks over every child.
 */
package com.norrevo.csyj.view.widget.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.zhihuangtongerqi.R;
import com.example.zhihuangtongerqi.Styleables;

public class FlowLayout extends ViewGroup {

	/**
	 * Orientation value meaning rows; every check compares against this one constant, so any other
	 * orientation value is treated as columns.
	 */
	private static final int HORIZONTAL = 0;

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public FlowLayout(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);	
	}

	/**
	 * Layout-wide default spacings in pixels, used for children whose params leave the spacing
	 * unset; both start at 0.
	 */
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	private int orientation = 0;
	private boolean debugMode = false;

	// Helper for examining our own flow layout params.
	private int getHorizontalSpacing(FlowLayoutParams params) {
		// A per-child value of exactly -1 counts as unset and falls back to the layout default.
		if (params.hasHorizontalSpacing()) 
			return params.horizontalSpacing;
		return horizontalSpacing;
	}

	private int getVerticalSpacing(FlowLayoutParams params) {
		if (params.hasVerticalSpacing())
			return params.verticalSpacing;
		return verticalSpacing;
	}

	private Paint createPaint(int color) {
		final Paint result = new Paint();

		result.setAntiAlias(true);
		result.setColor(color);
		result.setStrokeWidth(2);

		return result;
	}

	/**
	 * Reads the FlowLayout styleable by position: 0 is horizontal spacing, 1 vertical spacing, 2
	 * orientation and 3 debug mode. Missing attributes give 0, 0, horizontal and off, and the
	 * code-only constructor passes null attrs.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.FlowLayout);		

		try {
			horizontalSpacing = a.getDimensionPixelSize(0, 0);
			verticalSpacing = a.getDimensionPixelSize(1, 0);
			orientation = a.getInteger(2, HORIZONTAL);
			debugMode = a.getBoolean(3, false);
		}
		finally {
			// Recycled in finally so the TypedArray is released even if a read throws.
			a.recycle();
		}		
	}

	protected FlowLayoutParams newDefaultLayoutParams() {
		return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
		return new FlowLayoutParams(getContext(), attrs);	
	}

	protected FlowLayoutParams convertLayoutParams(LayoutParams p) {
		return new FlowLayoutParams(p);
	}

	/**
	 * Params that are not FlowLayoutParams fail this check, so ViewGroup rebuilds them through
	 * generateLayoutParams(LayoutParams); onMeasure and onLayout depend on that because they cast
	 * every child's params to FlowLayoutParams.
	 */
	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof FlowLayoutParams;
	}

	/**
	 * Draws each child normally, then draws the debug markers over it; drawMarkers draws nothing
	 * unless debug mode is on.
	 */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		final boolean result = super.drawChild(canvas, child, drawingTime);

		drawMarkers(canvas, child);

		return result;
	}

	@Override
	protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {		
		return newDefaultLayoutParams();
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {		
		return createLayoutParams(attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {		
		return convertLayoutParams(p);
	}

	/**
	 * Places each child at the posX/posY that onMeasure stored, with its measured size; the l, t,
	 * r, b bounds are not read.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		for (int i = 0; i < count; i ++)
		{
			final View child = getChildAt(i);
			final FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

			child.layout(params.posX, params.posY, params.posX + child.getMeasuredWidth(), params.posY + child.getMeasuredHeight());	
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		final int mode = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

		// sizeWidth and modeHeight end up as the line length limit and its measure mode
		if (orientation == HORIZONTAL)
			modeHeight = mode;
		else
			sizeWidth = sizeHeight;
		// prevWidth is where the next child would start on the current line (the last child's end
		// plus its spacing). height is the summed thickness of finished lines and width the
		// longest line. rowHeight is the current line's thickness with spacing, and lineThickness
		// the same without it.
		int prevWidth = 0;
		int height = 0;
		int width = 0;
		int rowHeight = 0;
		int lineThickness = 0;
		int maxThickness = 0;

		final int count = getChildCount();
		for (int i = 0; i < count; i ++)
		{
			final View child = getChildAt(i);

			if (child.getVisibility() == View.GONE)
				continue;

			final FlowLayoutParams lparams = (FlowLayoutParams) child.getLayoutParams();
			// Children are measured against the parent specs minus padding, not against the room
			// left on the line, so one child can take a whole line.
			child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lparams.width), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lparams.height));

			int hspacing = getHorizontalSpacing(lparams);
			int vspacing = getVerticalSpacing(lparams);
			final int width1 = child.getMeasuredWidth();
			final int height1 = child.getMeasuredHeight();
			int childHeight = 0;
			int childWidth = 0;

			// childHeight and childWidth hold the extent along the line and across it: measured
			// width and height in rows, height and width in columns.
			if (orientation == HORIZONTAL) {
				childHeight = width1;
				childWidth = height1;
			} else {
				childHeight = height1;
				childWidth = width1;
				// spacing along the line is the vertical one in this orientation
				final int spacing = hspacing;
				hspacing = vspacing;
				vspacing = spacing;
			}

			// The child is placed after the previous one, and lineLength is where its far edge
			// would land. Example for rows with a 300 px limit, 10 px spacing and widths 100, 120,
			// 90: the ends land at 100 and 230, then 240 + 90 = 330 passes 300, so the third child
			// wraps.
			int lineLength = prevWidth + childHeight;
			prevWidth = lineLength + hspacing;

			// A line breaks when the child asks for it, or when it would overrun the limit unless
			// that limit's mode is UNSPECIFIED; with UNSPECIFIED only breakLine wraps. A breakLine
			// on the first child adds a rowHeight of 0.
			if (lparams.breakLine || (modeHeight != MeasureSpec.UNSPECIFIED && lineLength > sizeWidth))
			{
				height += rowHeight;

				// On a new line a FrameLayout child starts flush at the padding, and any other
				// child is shifted in by the item_left_margin dimension. In the example the third
				// child ends at 90 plus that margin and starts at the margin.
				if (child instanceof FrameLayout) {
					lineLength = childHeight;
				} else { 
					
					lineLength = childHeight+(int)getContext().getResources().getDimension(R.dimen.item_left_margin);
					
				}

				// The finished line's thickness was added to height just above; the new line
				// starts with this child's thickness.
				rowHeight = childWidth + vspacing;
				lineThickness = childWidth;
				prevWidth = lineLength + hspacing;
			}

			// A line is as thick as its thickest child, and rowHeight also adds that child's
			// across-line spacing.
			rowHeight = Math.max(rowHeight, childWidth + vspacing);
			lineThickness = Math.max(lineThickness, childWidth);

			// A child starts at its far edge minus its along-line extent, and it is offset across
			// lines by the summed thickness of earlier lines; in columns that offset is the x
			// position.
			if (orientation == HORIZONTAL)
				lparams.setPosition(getPaddingLeft() + lineLength - childHeight, getPaddingTop() + height);
			else	
				lparams.setPosition(getPaddingLeft() + height, getPaddingTop() + lineLength - height1);	

			width = Math.max(width, lineLength);
			// The total is taken at the last child: earlier lines with their spacing plus the
			// current line without trailing spacing.
			maxThickness = height + lineThickness;
		}

		int measuredWidth = 0;
		int measuredHeight = 0;

		// In columns, width holds the tallest column and maxThickness the total width, so the pair
		// is swapped back when setting dimensions; resolveSize then clamps each to its spec.
		if (orientation == HORIZONTAL)
		{
			measuredWidth = width + getPaddingLeft() + getPaddingRight();
			measuredHeight = maxThickness + getPaddingBottom() + getPaddingTop();
		}
		else
		{
			measuredWidth = width + getPaddingBottom() + getPaddingTop();
			measuredHeight = maxThickness + getPaddingLeft() + getPaddingRight();
		}

		if (orientation == HORIZONTAL) 
			setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
		else
			setMeasuredDimension(resolveSize(measuredHeight, widthMeasureSpec), resolveSize(measuredWidth, heightMeasureSpec));
	}

	/**
	 * A yellow arrow shows a child's own spacing and a green one the layout default when the child
	 * has none, pointing right from the right edge or down from the bottom. A red tick marks the
	 * start edge of a breakLine child.
	 */
	private void drawMarkers(Canvas canvas, View child) { 
		if (debugMode)
		{
			final Paint yellowpaint = createPaint(Color.YELLOW);
			final Paint greenpaint = createPaint(Color.GREEN);
			final Paint redpaint = createPaint(Color.RED);
			final FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

			if (params.horizontalSpacing > 0)
			{
				final float x = child.getRight();
				final float y = child.getTop() + child.getHeight() / 2.0f;

				canvas.drawLine(x, y, x + params.horizontalSpacing, y, yellowpaint);								
				canvas.drawLine(x + params.horizontalSpacing - 4.0f, y - 4.0f, x + params.horizontalSpacing, y, yellowpaint);
				canvas.drawLine(x + params.horizontalSpacing - 4.0f, y + 4.0f, x + params.horizontalSpacing, y, yellowpaint);
			}
			else if (horizontalSpacing > 0) 
			{
				final float x = child.getRight();
				final float y = child.getTop() + child.getHeight() / 2.0f;

				canvas.drawLine(x, y, x + horizontalSpacing, y, greenpaint);								
				canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, greenpaint);
				canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, greenpaint);
			}

			if (params.verticalSpacing > 0)
			{
				final float x = child.getLeft() + child.getWidth() / 2.0f;
				final float y = child.getBottom();

				canvas.drawLine(x, y, x, y + params.verticalSpacing, yellowpaint);								
				canvas.drawLine(x - 4.0f, y  + params.verticalSpacing - 4.0f, x, y + params.verticalSpacing, yellowpaint);
				canvas.drawLine(x  + 4.0f, y  + params.verticalSpacing - 4.0f, x, y + params.verticalSpacing, yellowpaint);
			}
			else if (verticalSpacing > 0) 
			{
				final float x = child.getLeft() + child.getWidth() / 2.0f;
				final float y = child.getBottom();

				canvas.drawLine(x, y, x, y + verticalSpacing, greenpaint);								
				canvas.drawLine(x - 4.0f, y  + verticalSpacing - 4.0f, x, y + verticalSpacing, greenpaint);
				canvas.drawLine(x + 4.0f, y  + verticalSpacing - 4.0f, x, y + verticalSpacing, greenpaint);
			}

			if (params.breakLine)
			{
				if (orientation == HORIZONTAL)
				{
					final float x = child.getLeft();
					final float y = child.getTop() + child.getHeight() / 2.0f;

					canvas.drawLine(x, y - 6.0f, x, y + 6.0f, redpaint);
				}
				else
				{
					final float x = child.getLeft() + child.getWidth() / 2.0f;
					final float y = child.getTop();

					canvas.drawLine(x - 6.0f, y, x + 6.0f, y, redpaint);
				}
			}
		}
	}


}
