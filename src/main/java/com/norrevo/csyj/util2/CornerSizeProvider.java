/*
 * Supplies corner width and height, in that order, for CornerMaskDrawer.
 */
package com.norrevo.csyj.util2;

import android.graphics.Canvas;

public abstract interface CornerSizeProvider
{
  public abstract int[] computeCornerSizes(Canvas paramCanvas);
}
