/*
 * Paints the picker's selection band with highlightPaint and masks the rows above and below it
 * with maskPaint. It uses the top and bottom edges returned by PickerView.getSelectionBounds and
 * the picker's stored view size.
 */
package com.norrevo.csyj.view.widget.picker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {

    final Paint maskPaint;
    final Paint highlightPaint;
    final PickerView picker;

    DividerDrawable(PickerView picker, Paint highlightPaint, Paint maskPaint) {
        this.picker = picker;
        this.highlightPaint = highlightPaint;
        this.maskPaint = maskPaint;
    }

    @Override
    public void draw(Canvas canvas) {
        // Index 0 is the band's top and index 1 its bottom; the band spans the full view width.
        canvas.drawRect(new Rect(0, PickerView.getSelectionBounds(picker)[0], picker.viewWidth, PickerView.getSelectionBounds(picker)[1]), highlightPaint);
        Rect top = new Rect(0, 0, picker.viewWidth, PickerView.getSelectionBounds(picker)[0]);
        Rect bottom = new Rect(0, PickerView.getSelectionBounds(picker)[1], picker.viewWidth, picker.viewHeight);
        canvas.drawRect(top, maskPaint);
        canvas.drawRect(bottom, maskPaint);
    }

    /**
     * Alpha and color filters are ignored; only the supplied paints decide the look.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
