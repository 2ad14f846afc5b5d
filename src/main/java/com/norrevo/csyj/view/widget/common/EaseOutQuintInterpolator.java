/*
 * Eases out by starting fast and settling at 1; for t = 0.5 it returns 1 - 0.03125 = 0.96875.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.animation.Interpolator;

/**
 * 缓出插值：(t - 1)^5 + 1
 */
final class EaseOutQuintInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float t) {
		return (float) Math.pow(t - 1, 5) + 1;
	}
}
