/*
 * TextView that draws itself through a CornerMaskDrawer, handing it a new RoundAngleTextViewHook
 * on each draw. Radius and inset are read from the RoundAngleImageView styleable when attributes
 * are given. When the view is built in code, both are instead 5 multiplied by screen density.
 */
package com.norrevo.csyj.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norrevo.csyj.util2.CornerMaskDrawer;
import com.example.zhihuangtongerqi.Styleables;

/**
 * 可以设定圆角和圆角半径的TextView
 * 
 * 
 */
public class RoundAngleTextView extends TextView {
	CornerMaskDrawer roundDrawer;
	/**
	 * Fallback values: scaled by density only when built in code, so density 3 gives 15 px; as XML
	 * fallbacks they stay 5 raw pixels.
	 */
	int cornerRadius = 5;
	int cornerInset = 5;

	public RoundAngleTextView(Context context) {
		super(context);
		init(context, null);
	}

	public RoundAngleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RoundAngleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@SuppressLint("Recycle")
	private void init(Context context, AttributeSet attrs) {
		roundDrawer = new CornerMaskDrawer();
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					Styleables.RoundAngleImageView);
			// Index 0 is read as the radius and index 1 as the inset, both converted to pixels.
			cornerRadius = a.getDimensionPixelSize(0, cornerRadius);
			cornerInset = a.getDimensionPixelSize(1, cornerInset);
		} else {
			float density = context.getResources().getDisplayMetrics().density;
			cornerRadius = (int) (cornerRadius * density);
			cornerInset = (int) (cornerInset * density);
		}
	}
	

	@Override
	public void draw(Canvas canvas) {
		// super.draw is not called here; the normal text drawing is reached only through
		// drawCorners.
		roundDrawer.drawCorners(canvas, this,new RoundAngleTextViewHook(this));
	}

	/** The hook's way to the plain drawing of the text, under the corners. */
	void drawCorners(RoundAngleTextView view, Canvas canvas) {
		super.draw(canvas);
	}
}
