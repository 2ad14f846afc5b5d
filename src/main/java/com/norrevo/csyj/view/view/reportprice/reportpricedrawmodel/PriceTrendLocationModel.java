/*
 * Groups the layout of one price trend chart. It holds the lists of rectangle and line models to
 * draw, four paddings, and margins for the vertical and horizontal axis arrows. Unlike the other
 * models it does not extend BaseReportPriceDrawLocation, so it has no Rect of its own. Setters
 * store the given list references directly, so later changes made through either reference show in
 * both. Both lists are null until they are set.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel;

import java.util.List;

/**
 * @content 价格走势图所在位置Model
 * 
 */
public class PriceTrendLocationModel {

	/**
	 * Null until setRectLocationModels is called, so code that reads it must check for null before
	 * iterating.
	 */
	private List<RectLocationModel> rectLocationModels;
	private List<LineLocationModel> lineLocationModels;
	
	/**
	 * The four paddings are independent floats that default to 0. Nothing here enforces a unit, a
	 * sign or a relation between them.
	 */
	private float mPaddingLeft;
	private float mPaddingRight;
	private float mPaddingTop;
	private float mPaddingBottom;
	
	// 纵向坐标轴箭头位置
	private float mVerticalArrowsLeftMargin;
	/**
	 * Each arrow margin is stored without checks, so negative values pass through unchanged.
	 */
	private float mVerticalArrowsRightMargin;
	private float mVerticalArrowsTopMargin;
	private float mVerticalArrowsBottomMargin;

	// 横向坐标轴箭头位置
	private float mOrientationrrowsLeftMargin;
	/**
	 * In this group the left margin field is named mOrientationrrowsLeftMargin, and its getter and
	 * setter use the same spelling. A search for OrientationArrows will not find them.
	 */
	private float mOrientationArrowsRightMargin;
	private float mOrientationArrowsTopMargin;
	private float mOrientationArrowsBottomMargin;

	
	/**
	 * Returns the stored list itself, so adding to or removing from it changes this model.
	 */
	public List<RectLocationModel> getRectLocationModels() {
		return rectLocationModels;
	}

	/**
	 * Keeps the caller's list, and passing null clears it.
	 */
	public void setRectLocationModels(List<RectLocationModel> rectLocationModels) {
		this.rectLocationModels = rectLocationModels;
	}

	/**
	 * Like the rectangle list, this returns the stored reference, which may be null.
	 */
	public List<LineLocationModel> getLineLocationModels() {
		return lineLocationModels;
	}

	public void setLineLocationModels(List<LineLocationModel> lineLocationModels) {
		this.lineLocationModels = lineLocationModels;
	}

	public float getmPaddingLeft() {
		return mPaddingLeft;
	}

	public void setmPaddingLeft(float mPaddingLeft) {
		this.mPaddingLeft = mPaddingLeft;
	}

	public float getmPaddingRight() {
		return mPaddingRight;
	}

	public void setmPaddingRight(float mPaddingRight) {
		this.mPaddingRight = mPaddingRight;
	}

	public float getmPaddingTop() {
		return mPaddingTop;
	}

	public void setmPaddingTop(float mPaddingTop) {
		this.mPaddingTop = mPaddingTop;
	}

	public float getmPaddingBottom() {
		return mPaddingBottom;
	}

	public void setmPaddingBottom(float mPaddingBottom) {
		this.mPaddingBottom = mPaddingBottom;
	}

	public float getmVerticalArrowsLeftMargin() {
		return mVerticalArrowsLeftMargin;
	}

	public void setmVerticalArrowsLeftMargin(float mVerticalArrowsLeftMargin) {
		this.mVerticalArrowsLeftMargin = mVerticalArrowsLeftMargin;
	}

	public float getmVerticalArrowsRightMargin() {
		return mVerticalArrowsRightMargin;
	}

	public void setmVerticalArrowsRightMargin(float mVerticalArrowsRightMargin) {
		this.mVerticalArrowsRightMargin = mVerticalArrowsRightMargin;
	}

	public float getmVerticalArrowsTopMargin() {
		return mVerticalArrowsTopMargin;
	}

	public void setmVerticalArrowsTopMargin(float mVerticalArrowsTopMargin) {
		this.mVerticalArrowsTopMargin = mVerticalArrowsTopMargin;
	}

	public float getmVerticalArrowsBottomMargin() {
		return mVerticalArrowsBottomMargin;
	}

	public void setmVerticalArrowsBottomMargin(
			float mVerticalArrowsBottomMargin) {
		this.mVerticalArrowsBottomMargin = mVerticalArrowsBottomMargin;
	}

	/**
	 * Accessor for the left margin of the horizontal arrow group, spelled as its field is.
	 */
	public float getmOrientationrrowsLeftMargin() {
		return mOrientationrrowsLeftMargin;
	}

	public void setmOrientationrrowsLeftMargin(float mOrientationrrowsLeftMargin) {
		this.mOrientationrrowsLeftMargin = mOrientationrrowsLeftMargin;
	}

	public float getmOrientationArrowsRightMargin() {
		return mOrientationArrowsRightMargin;
	}

	public void setmOrientationArrowsRightMargin(
			float mOrientationArrowsRightMargin) {
		this.mOrientationArrowsRightMargin = mOrientationArrowsRightMargin;
	}

	public float getmOrientationArrowsTopMargin() {
		return mOrientationArrowsTopMargin;
	}

	public void setmOrientationArrowsTopMargin(float mOrientationArrowsTopMargin) {
		this.mOrientationArrowsTopMargin = mOrientationArrowsTopMargin;
	}

	public float getmOrientationArrowsBottomMargin() {
		return mOrientationArrowsBottomMargin;
	}

	public void setmOrientationArrowsBottomMargin(
			float mOrientationArrowsBottomMargin) {
		this.mOrientationArrowsBottomMargin = mOrientationArrowsBottomMargin;
	}

}
