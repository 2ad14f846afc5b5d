/*
 * A GridView that measures its height to fit all its rows instead of scrolling inside itself.
 */
package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExGridView extends GridView {

	public ExGridView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public ExGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 展开全部内容，便于嵌套在可滚动容器中
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1,MeasureSpec.AT_MOST);
		// Half of Integer.MAX_VALUE keeps the size within the 30 bits MeasureSpec leaves after its
		// two mode bits. AT_MOST lets the grid take as much height as its rows need.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}	

}
