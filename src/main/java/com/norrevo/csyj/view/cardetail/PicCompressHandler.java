/*
 * Handles message 1 from the compress tasks by closing the progress dialog, then appending each
 * compressed path, its upload task and addPicView's result to the fragment's three lists in step.
 * An index that was aligned before stays aligned across all three. Other message codes are
 * ignored.
 */
package com.norrevo.csyj.view.cardetail;

import android.os.Handler;
import android.os.Message;

class PicCompressHandler extends Handler {

    final PublishCarFragment fragment;

    PicCompressHandler(PublishCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                fragment.progressDialog.dismiss();
                String[] paths = (String[]) msg.obj;
                for (String s : paths) {
                    fragment.picPaths.add(s);
                    fragment.uploaders.add(fragment.createUploadTask(s));
                    fragment.picBitmaps.add(fragment.addPicView(s));
                }
                break;
        }
    }

}
