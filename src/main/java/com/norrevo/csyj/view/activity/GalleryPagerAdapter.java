/*
 * Supplies GalleryView's pager with one zoomable PhotoView per entry in its pictureUrls list. Each
 * page is created when the pager asks for it, loaded through the app's shared image loader, and
 * removed from the container when the pager discards it.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.view.ViewGroup;

import com.norrevo.csyj.base.AppContext;
import com.ex.widget.photos.PhotoView;

class GalleryPagerAdapter extends android.support.v4.view.PagerAdapter {
    final GalleryView view;

    GalleryPagerAdapter(GalleryView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        // The count is read from the list each time, so the pager must be notified after
        // pictureUrls changes.
        return this.view.pictureUrls.size();
    }

    public View createPhotoView(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        AppContext.getInstance().getImageLoader().displayImage(this.view.pictureUrls.get(position), photoView);
        // The two -1 arguments are MATCH_PARENT width and height, so each photo fills the pager.
        container.addView(photoView, -1, -1);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View page, Object object) {
        // The page object returned by instantiateItem is the view itself, so comparing identity is
        // enough.
        return page == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPhotoView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
