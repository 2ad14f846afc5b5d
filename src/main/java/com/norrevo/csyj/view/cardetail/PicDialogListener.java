/*
 * Maps the dialog's choice index to a picture source: 0 picks from the album, 1 takes a photo, and
 * any other index does nothing.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.DialogInterface;

class PicDialogListener implements DialogInterface.OnClickListener {

    final PublishCarFragment fragment;

    PicDialogListener(PublishCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                fragment.pickFromAlbum();
                break;
            case 1:
                fragment.takePhoto();
                break;
        }
    }

}
