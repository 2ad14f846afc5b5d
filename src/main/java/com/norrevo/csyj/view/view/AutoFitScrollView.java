/*
 * A ScrollView subclass whose attribute constructor loads a maximum-height pixel value from
 * resources into a static field. The value is kept along with an instance autoFitHeight field.
 * Measuring itself is left entirely to ScrollView.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.zhihuangtongerqi.R;

public class AutoFitScrollView extends ScrollView {

	/**
	 * Static, so every instance shares it. Any XML inflation overwrites this default of 500 for
	 * all views.
	 */
	public static int maxHeight = 500;
	public int autoFitHeight;

	public AutoFitScrollView(Context context) {
		super(context);
	}

	public AutoFitScrollView(Context context, AttributeSet atts) {
		super(context, atts);
		Resources resources = context.getResources();
		// getDimensionPixelOffset converts the dimension to whole pixels for the current display
		// by truncating.
		maxHeight = resources
				.getDimensionPixelOffset(R.dimen.remark_top_layout2_scrollview_maxheight);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

}
