/*
 * Cuts rounded-corner shapes into an offscreen bitmap the size of a view and draws that bitmap
 * onto a target canvas. drawCorners takes the corner size from an optional CornerSizeProvider,
 * then four path builders each fill the region between one view corner and a quarter-ellipse arc
 * with a DST_OUT paint.
 */
package com.norrevo.csyj.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class CornerMaskDrawer
{
    /**
     * Default corner size in pixels; a provider's values overwrite these and stay in use for later
     * calls that pass no provider.
     */
    private int cornerWidth = 5;
    private int cornerHeight = 5;

    private Paint cornerPaint = new Paint();
    private Paint bitmapPaint;

    public CornerMaskDrawer() {

        // Under DST_OUT only the paint's alpha has an effect.
        this.cornerPaint.setColor(Color.WHITE);
        this.cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever the path is filled, in proportion to the
        // paint's alpha.
        this.cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));


        this.bitmapPaint = new Paint();
        // A null xfermode means default SRC_OVER compositing when the offscreen bitmap is drawn.
        this.bitmapPaint.setXfermode(null);
    }

    /**
     * With the default 5 by 5, the path runs (0,5) to (0,0) to (5,0), then arcTo on oval
     * (0,0,10,10) sweeps from its top point (5,0) counterclockwise to its left point (0,5),
     * enclosing the sliver outside the arc.
     */
    private void drawTopLeftCorner(Canvas canvas)
    {
        Path path = new Path();
        path.moveTo(0.0F, this.cornerHeight);
        path.lineTo(0.0F, 0.0F);
        path.lineTo(this.cornerWidth, 0.0F);
        path.arcTo(new RectF(0.0F, 0.0F, this.cornerWidth * 2, this.cornerHeight * 2), -90.0F, -90.0F);
        path.close();
        canvas.drawPath(path, this.cornerPaint);
    }

    /**
     * Mirrored shape: the arc starts at the oval's bottom point (90 degrees) and sweeps clockwise
     * to its left point.
     */
    private void drawBottomLeftCorner(Canvas canvas, int height)
    {
        Path path = new Path();
        path.moveTo(0.0F, height - this.cornerHeight);
        path.lineTo(0.0F, height);
        path.lineTo(this.cornerWidth, height);
        path.arcTo(new RectF(0.0F, height - this.cornerHeight * 2, 0 + this.cornerWidth * 2, height), 90.0F, 90.0F);
        path.close();
        canvas.drawPath(path, this.cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas, int width, int height)
    {
        Path path = new Path();
        path.moveTo(width - this.cornerWidth, height);
        path.lineTo(width, height);
        path.lineTo(width, height - this.cornerHeight);
        path.arcTo(new RectF(width - this.cornerWidth * 2, height - this.cornerHeight * 2, width, height), 0.0F, 90.0F);
        path.close();
        canvas.drawPath(path, this.cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas, int width)
    {
        Path path = new Path();
        path.moveTo(width, this.cornerHeight);
        path.lineTo(width, 0.0F);
        path.lineTo(width - this.cornerWidth, 0.0F);
        path.arcTo(new RectF(width - this.cornerWidth * 2, 0.0F, width, 0 + this.cornerHeight * 2), -90.0F, 90.0F);
        path.close();
        canvas.drawPath(path, this.cornerPaint);
    }

    public void drawCorners(Canvas canvas, View view, CornerSizeProvider cornerSizeProvider)
    {
        // The view needs a nonzero width and height, since createBitmap throws
        // IllegalArgumentException for zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temporaryCanvas = new Canvas(bitmap);

        if (cornerSizeProvider != null) {
            // Index 0 is the corner width and index 1 the height.
            int cornerWidthAndHeight[] = cornerSizeProvider.computeCornerSizes(temporaryCanvas);
            this.cornerWidth = cornerWidthAndHeight[0];
            this.cornerHeight = cornerWidthAndHeight[1];
        }

        drawTopLeftCorner(temporaryCanvas);
        drawBottomLeftCorner(temporaryCanvas, view.getHeight());
        drawBottomRightCorner(temporaryCanvas, view.getWidth(), view.getHeight());
        drawTopRightCorner(temporaryCanvas, view.getWidth());
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.bitmapPaint);
        bitmap.recycle();
    }
}
