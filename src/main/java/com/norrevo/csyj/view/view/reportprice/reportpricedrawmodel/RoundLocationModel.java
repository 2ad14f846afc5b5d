/*
 * Describes a bitmap to draw at a start point, alongside the inherited Rect. The bitmap is null
 * until it is set.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel;

import android.graphics.Bitmap;

public class RoundLocationModel extends BaseReportPriceDrawLocation{

	private Bitmap mPic;
	private float mStartX;
	private float mStartY;

	/**
	 * Returns the stored Bitmap reference itself, or null if none was set.
	 */
	public Bitmap getmPicId() {
		return mPic;
	}

	public float getmStartX() {
		return mStartX;
	}

	public float getmStartY() {
		return mStartY;
	}

	/**
	 * Stores the given Bitmap reference and does not copy or recycle it.
	 */
	public void setmPicId(Bitmap mPic) {
		this.mPic = mPic;
	}

	public void setmStartX(float mStartX) {
		this.mStartX = mStartX;
	}

	public void setmStartY(float mStartY) {
		this.mStartY = mStartY;
	}
	
}
