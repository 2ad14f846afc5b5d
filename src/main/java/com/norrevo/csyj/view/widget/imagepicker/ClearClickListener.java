/*
 * Click handler that asks the owner for the mosaic page under the pager's centre and clears it;
 * nothing happens when no page is found.
 */
package com.norrevo.csyj.view.widget.imagepicker;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final PhotoEditeGalleryView owner;

    ClearClickListener(PhotoEditeGalleryView carDetailActivity) {
        this.owner = carDetailActivity;
    }

    @Override
    public void onClick(View view) {
        MosaicView mosaic = owner.currentMosaic();
        if (mosaic != null) {
            mosaic.clear();
        }
    }
}
