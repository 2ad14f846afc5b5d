/*
 * Describes axis scale labels: a list of label strings, a list of float arrays for where labels
 * start, and the text colour and size. Nothing here keeps the two lists the same length, and both
 * are null until set.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel;

import java.util.List;

/**
 * @content 刻度所在位置Model
 * 
 */
public class ScaleLocationModel extends BaseReportPriceDrawLocation{

	private List<String> mScaleText;
	/**
	 * The lists are stored by reference and indexed independently of mScaleText, so a reader
	 * pairing them must check both sizes.
	 */
	private List<float[]> mScaleTextStartXY;
	private int mTextColor;
	/**
	 * An int, unlike the float coordinates, and stored without any range check.
	 */
	private int mTextSize;

	public List<String> getmScaleText() {
		return mScaleText;
	}

	public List<float[]> getmScaleTextStartXY() {
		return mScaleTextStartXY;
	}

	public int getmTextColor() {
		return mTextColor;
	}

	public int getmTextSize() {
		return mTextSize;
	}

	public void setmScaleText(List<String> mScaleText) {
		this.mScaleText = mScaleText;
	}

	public void setmScaleTextStartXY(List<float[]> mScaleTextStartXY) {
		this.mScaleTextStartXY = mScaleTextStartXY;
	}

	public void setmTextColor(int mTextColor) {
		this.mTextColor = mTextColor;
	}

	public void setmTextSize(int mTextSize) {
		this.mTextSize = mTextSize;
	}
	
}
