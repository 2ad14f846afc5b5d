/*
 * Describes one line segment to draw: its start and end points, a dash flag, a colour and a width,
 * on top of the inherited Rect. It is only a holder with no checks, and every field stays false or
 * zero until its setter runs.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel;

/**
 * @content 线所在位置Model
 * 
 */
public class LineLocationModel extends BaseReportPriceDrawLocation{

	/**
	 * False by default, so a line counts as not dashed until setDash(true) is called.
	 */
	private boolean	isDash;
	private float mStartX;
	private float mStartY;
	private float mEndX;
	/**
	 * The end Y field and its getter and setter are spelled with a lowercase y, unlike mStartY.
	 */
	private float mEndy;
	private int mTextColor;
	private float mWidth;

	public boolean isDash() {
		return isDash;
	}

	public float getmEndX() {
		return mEndX;
	}

	public float getmEndy() {
		return mEndy;
	}

	public float getmStartX() {
		return mStartX;
	}

	public float getmStartY() {
		return mStartY;
	}

	public int getmTextColor() {
		return mTextColor;
	}

	public float getmWidth() {
		return mWidth;
	}

	public void setDash(boolean isDash) {
		this.isDash = isDash;
	}

	public void setmEndX(float mEndX) {
		this.mEndX = mEndX;
	}

	public void setmEndy(float mEndy) {
		this.mEndy = mEndy;
	}

	public void setmStartX(float mStartX) {
		this.mStartX = mStartX;
	}

	public void setmStartY(float mStartY) {
		this.mStartY = mStartY;
	}

	public void setmTextColor(int mTextColor) {
		this.mTextColor = mTextColor;
	}

	public void setmWidth(float mWidth) {
		this.mWidth = mWidth;
	}
	
	
}
