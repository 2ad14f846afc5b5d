/*
 * Per-child params for FlowLayout: optional spacing overrides and a forced line break read from
 * XML, plus the position FlowLayout works out while measuring and reads back in layout.
 */
package com.norrevo.csyj.view.widget.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.example.zhihuangtongerqi.Styleables;

public class FlowLayoutParams extends ViewGroup.LayoutParams {
		
		public FlowLayoutParams(Context context, AttributeSet attrs)
		{
			super(context, attrs);
			
			// Instance field initializers have already run once super() returns, so the values
			// read here are not overwritten by the defaults below.
			readAttributes(context, attrs);
		}
		
		public FlowLayoutParams(int width, int height)
		{
			super(width, height);
		}
		
		public FlowLayoutParams(ViewGroup.LayoutParams source)
		{
			super(source);
		}
		
		private void readAttributes(Context context, AttributeSet attrs) {
			// Styleable indices: 0 is the line break, 1 horizontal spacing and 2 vertical spacing;
			// missing spacings stay at the unset marker.
			final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.FlowLayout_LayoutParams);			
			try {
				horizontalSpacing = a.getDimensionPixelSize(1, UNSET);
				verticalSpacing = a.getDimensionPixelSize(2, UNSET);
				breakLine = a.getBoolean(0, false);
			}
			finally {
				a.recycle();
			}

		}
		
		/**
		 * Marker for no per-child spacing, so a real spacing of -1 px reads as unset.
		 */
		private static int UNSET = -1;
		int horizontalSpacing = UNSET;
		int verticalSpacing = UNSET;
		/**
		 * Written by FlowLayout.onMeasure with padding included, and read in onLayout.
		 */
		int posX;
		int posY;
		boolean breakLine = false;
		
		public void setPosition(int x, int y)
		{
			posX = x;
			posY = y;
		}
		
		public boolean hasHorizontalSpacing() {
			return horizontalSpacing != UNSET;
		}
		
		public boolean hasVerticalSpacing() {
			return verticalSpacing != UNSET;
		}
	}
