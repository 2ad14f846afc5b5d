/*
 * Supplies the owner's pager with one MosaicView for each path in the owner's pictures list. Each
 * page is created on demand and removed from the container when the pager discards it. The page
 * view itself serves as the key object, so isViewFromObject is an identity check.
 */
package com.norrevo.csyj.view.widget.imagepicker;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pager adapter, which provides the pages to the view pager widget.
 */
class MosaicPagerAdapter extends PagerAdapter {
    final PhotoEditeGalleryView owner;

    MosaicPagerAdapter(PhotoEditeGalleryView carDetailActivity) {
        this.owner = carDetailActivity;
    }

    @Override
    public int getCount() {
        // Reads the list live, so pictures must be set before this adapter is attached to the
        // pager.
        return owner.pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createMosaicView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View createMosaicView(ViewGroup container, int position) {
        MosaicView imageView = new MosaicView(container.getContext());
        imageView.setSrcPath(owner.pictures.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }
}
