/*
 * Banner widget made of a full-size ViewPager with a row of dot indicators overlaid at the bottom
 * center. The constructor lays out both children and wires a BannerPageChangeListener. Callers
 * then call setBuilder and refresh, which hands the builder's views to the shared adapter and
 * rebuilds one dot per view. The listener writes currentPosition, and clearItems empties the
 * adapter's page list.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrevo.csyj.adapter.PagerViewAdapter;
import com.norrevo.csyj.util2.AppUtils;

/**
 * Simple BannerView, none animation.
 */
public class BannerView3 extends FrameLayout {
	/**
	 * One adapter serves the widget's whole lifetime: refresh passes pages to it through addPages,
	 * and clearItems clears its page list directly.
	 */
	PagerViewAdapter adapter = new PagerViewAdapter();
	ViewPager pager;
	int currentPosition;
	LinearLayout dots;
	BannerBuilder2 builder;
	public BannerView3(Context context) {
		super(context);
		pager = new ViewPager(context);
		dots = new LinearLayout(context);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// The dot row sits 10dp above the bottom edge.
		params.bottomMargin = AppUtils.dpToPx(context, 10.0F);
		addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(dots, params);
		pager.setOnPageChangeListener(new BannerPageChangeListener(this));
	}
	/**
	 * Precondition: setBuilder was called with at least one view and a drawables array of two or
	 * more entries, because the first dot is highlighted unconditionally.
	 */
	public void refresh() {
		adapter.addPages(builder.getViews());
		pager.setAdapter(adapter);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(pager.getContext(), 10.0F),
				AppUtils.dpToPx(pager.getContext(), 10.0F));
		params.rightMargin = AppUtils.dpToPx(pager.getContext(), 10.0F);
		// Old dots are removed so repeated refreshes don't stack rows. Each dot is 10dp square
		// with a 10dp right gap, and all dots share one params object.
		dots.removeAllViews();
		for (View view : builder.getViews()){
			ImageView dot = new ImageView(pager.getContext());
			dot.setBackgroundResource(builder.getDrawables()[0]);
			dots.addView(dot, params);
		}
		// Highlighting starts on page 0; later changes come from BannerPageChangeListener.
		dots.getChildAt(0).setBackgroundResource(builder.getDrawables()[1]);
	}
	public void clearItems(){
		adapter.getPages().clear();
	}
	public void setBuilder(BannerBuilder2 builder) {
		this.builder = builder;
	}
}
