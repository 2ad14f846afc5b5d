/*
 * Maps a data value to a Y pixel so that larger values sit higher. It reuses the X mapping and
 * subtracts the result from the view size.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawtask;

/**
 * @content 自定义View坐标换算（Y方向）
 * 
 */
public class CustomViewInterpolateY extends CustomViewInterpolateX {

	public CustomViewInterpolateY(float ViewMaxMeasure, float TargerMaxMeasure, float TargerMinMeasure) {
		super(ViewMaxMeasure, TargerMaxMeasure, TargerMinMeasure);
	}

	/**
	 * With a view size of 300, max 100 and min 0, an input of 25 maps to 75 in X, so it becomes
	 * 300-75 = 225. Min maps to 300 and max maps to 0.
	 */
	@Override
	public float getInterpolation(float input) {
		//自底向上：视图尺寸减去X方向的映射结果
		return mViewMaxMeasure - super.getInterpolation(input);
	}

	
}
