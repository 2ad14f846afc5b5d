/*
 * Base for the drawing models below. It keeps one mutable Rect that setRect overwrites in place.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel;

import android.graphics.Rect;

/**
 * @content View图标基础Model
 */
public abstract class BaseReportPriceDrawLocation {

	Rect rect = new Rect();

	/**
	 * Returns the live Rect rather than a copy, so a caller's edits change this model.
	 */
	public Rect getFrame() {
		return rect;
	}
	
	public void setRect(int left, int top, int right, int bottom) {
		rect.set(left, top, right, bottom);
	}
}
