/*
 * Describes one rectangle to draw. It combines the inherited Rect with a start point and whether
 * the rectangle is solid and in which colour. It is a plain holder, and all values start at false
 * or zero.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel;

/**
 * @content 矩形所在位置Model
 * 
 */
public class RectLocationModel extends BaseReportPriceDrawLocation{

	private boolean	mIsSolid;
	private int mSolidColor;
	private float mStartX;
	private float mStartY;

	public float getmStartX() {
		return mStartX;
	}

	public float getmStartY() {
		return mStartY;
	}

	public boolean ismIsSolid() {
		return mIsSolid;
	}

	/**
	 * Despite the is prefix, this returns the int colour stored by setmSolidColor, which is 0
	 * until set.
	 */
	public int ismSolidColor() {
		return mSolidColor;
	}

	public void setmIsSolid(boolean mIsSolid) {
		this.mIsSolid = mIsSolid;
	}

	public void setmSolidColor(int mSolidColor) {
		this.mSolidColor = mSolidColor;
	}

	public void setmStartX(float mStartX) {
		this.mStartX = mStartX;
	}

	public void setmStartY(float mStartY) {
		this.mStartY = mStartY;
	}

}
