/*
 * A ViewPager meant to hold a list of image views. setListViews removes the current child pages,
 * swaps the list and notifies the adapter. An adapter must be set first, because getAdapter is
 * called without a check.
 */
package com.norrevo.csyj.view.widget.gralley;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

/*
 * 图片滚动控件
 */
public class MyImgScroll extends ViewPager {


	public int getCurIndex() {
		return curIndex;
	}

	int pendingIndex = 0;


	int lastIndex = 0;
	/**
	 * Returned by getCurIndex; starts at 0.
	 */
	int curIndex = 0;

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	List<ImageView> imageViews;

	public void setListViews(List<ImageView> imageViews) {
		this.removeAllViews();
		this.imageViews = imageViews;
		getAdapter().notifyDataSetChanged();
	}
}
