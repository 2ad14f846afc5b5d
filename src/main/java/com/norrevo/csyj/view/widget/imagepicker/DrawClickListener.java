/*
 * Toggles drawing mode on the mosaic page under the pager's centre. Entering it locks pager
 * swiping and relabels the button; leaving it unlocks swiping, lets the mosaic finish drawing and
 * restores the label.
 */
package com.norrevo.csyj.view.widget.imagepicker;

import android.view.View;

class DrawClickListener implements View.OnClickListener {

    final PhotoEditeGalleryView owner;

    DrawClickListener(PhotoEditeGalleryView carDetailActivity) {
        this.owner = carDetailActivity;
    }

    @Override
    public void onClick(View view) {
        MosaicView mosaic = owner.currentMosaic();
        if (!mosaic.drawing) {
            mosaic.drawing = true;
            owner.pager.setLocked(true);
            owner.drawButton.setText("完成");
        } else {
            mosaic.drawing = false;
            owner.pager.setLocked(false);
            mosaic.finishDrawing();
            owner.drawButton.setText("涂抹");
        }
    }
}
