/*
 * Extends PagerViewAdapter for the publish gallery so that a discarded page is also removed from
 * its container after the base class's destroyItem runs.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.view.ViewGroup;

import com.norrevo.csyj.adapter.PagerViewAdapter;

public class PublishGalleryPagerAdapter extends PagerViewAdapter {
    final GalleryView_Publish publish;

    public PublishGalleryPagerAdapter(GalleryView_Publish publish) {
        this.publish = publish;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
        ((ViewGroup) container).removeView((View) object);
    }
}
