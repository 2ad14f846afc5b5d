/*
 * Compresses the given picture paths into csyj/image/ under FileUtils.getRootPath. It posts the
 * resulting paths to the fragment's handler as message 1, the case PicCompressHandler handles.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.util2.FileUtils;

class PicCompressTask implements Runnable {

    final PublishCarFragment fragment;
    final String[] paths;

    PicCompressTask(PublishCarFragment fragment, String[] paths) {
        this.fragment = fragment;
        this.paths = paths;
    }

    @Override
    public void run() {
        String[] picPaths = fragment.compressPictures(paths,
                FileUtils.getRootPath() + "csyj/image/");
        fragment.handler.sendMessage(fragment.handler.obtainMessage(1, 0, 0,
                picPaths));
    }

}
