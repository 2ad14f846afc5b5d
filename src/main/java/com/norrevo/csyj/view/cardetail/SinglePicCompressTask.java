/*
 * Like PicCompressTask, but for the single path in fragment.imagePath, read when run starts. It
 * compresses that file into csyj/image/ under the root path and posts the result to the fragment's
 * handler as message 1.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.util2.FileUtils;

class SinglePicCompressTask implements Runnable {

    final PublishCarFragment fragment;

    SinglePicCompressTask(PublishCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String[] picPaths = fragment.compressPictures(
                new String[]{fragment.imagePath}, FileUtils.getRootPath()
                        + "csyj/image/");
        fragment.handler.sendMessage(fragment.handler.obtainMessage(1, 0, 0,
                picPaths));
    }

}
