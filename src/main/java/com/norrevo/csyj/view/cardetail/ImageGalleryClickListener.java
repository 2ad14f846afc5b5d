/*
 * Opens the image gallery from the fragment at the tapped carousel position. It passes along the
 * whole image list captured when the listener was created.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.util.Navigator;

import java.util.List;

/**
 * 轮播图片点击监听器
 */
class ImageGalleryClickListener implements View.OnClickListener {

    final CarDetailFragment owner;
    /**
     * Index into items of the image that was tapped.
     */
    final int position;
    final List items;

    ImageGalleryClickListener(CarDetailFragment carDetailFragment, int index,
                              List objects) {
        this.owner = carDetailFragment;
        this.position = index;
        this.items = objects;
    }

    @Override
    public void onClick(View view) {
        Navigator.openGalleryFromFragment(owner, position, items);
    }
}
