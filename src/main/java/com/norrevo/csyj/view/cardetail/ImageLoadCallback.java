/*
 * Image-load callback bound to the car detail fragment. Only the string callback has code: it
 * compares its argument with the large URL of the car's first image.
 */
package com.norrevo.csyj.view.cardetail;

import com.netroid.image.d;

/**
 * 图片加载监听器
 */
class ImageLoadCallback implements d {

    final CarDetailFragment owner;

    ImageLoadCallback(CarDetailFragment carDetailFragment) {
        this.owner = carDetailFragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(String s) {
        if (s.equals(owner.carInfo.getImages().get(0).getImg_url_l())) {
        }
    }

    @Override
    public void b() {

    }
}
