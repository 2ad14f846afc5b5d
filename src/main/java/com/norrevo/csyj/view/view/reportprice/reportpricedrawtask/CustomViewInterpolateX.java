/*
 * Implements Android's Interpolator to map a data value linearly onto a pixel span. For example,
 * with a view size of 300, max 100 and min 0, an input of 50 gives 300*50/100 = 150.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawtask;

import android.view.animation.Interpolator;

/**
 * @content 自定义View坐标换算（X方向）
 * 
 */
public class CustomViewInterpolateX implements Interpolator {

	float mViewMaxMeasure;
	float mTargerMaxMeasure;
	float mTargerMinMeasure;

	public CustomViewInterpolateX(float ViewMaxMeasure, float TargerMaxMeasure, float TargerMinMeasure) {
		this.mViewMaxMeasure = ViewMaxMeasure;
		this.mTargerMaxMeasure = TargerMaxMeasure;
		this.mTargerMinMeasure = TargerMinMeasure;
	}

	/**
	 * Inputs outside [min, max] land outside [0, view size]. If max equals min, the float division
	 * gives infinity or NaN instead of throwing.
	 */
	@Override
	public float getInterpolation(float input) {
		// 将[最小值, 最大值]区间的数值线性映射到[0, 视图尺寸]
		return mViewMaxMeasure * (input - mTargerMinMeasure)/ (mTargerMaxMeasure - mTargerMinMeasure);
	}

}
