package com.norrevo.csyj.view.widget.imagepicker;

import android.view.View;

class DrawClickListener implements View.OnClickListener {

    final PhotoEditeGalleryView owner;

    DrawClickListener(PhotoEditeGalleryView carDetailActivity) {
        this.owner = carDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (!((MosaicView) owner.pager.getChildAt(owner.pager.getCurrentItem())).drawing) {
            ((MosaicView) owner.pager.getChildAt(owner.pager.getCurrentItem())).drawing = true;
            owner.pager.setLocked(true);
            owner.drawButton.setText("完成");
        } else {
            ((MosaicView) owner.pager.getChildAt(owner.pager.getCurrentItem())).drawing = false;
            owner.pager.setLocked(false);
            ((MosaicView) owner.pager.getChildAt(owner.pager.getCurrentItem())).finishDrawing();
            owner.drawButton.setText("涂抹");
        }
    }
}
