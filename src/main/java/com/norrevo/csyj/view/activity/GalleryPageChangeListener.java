package com.norrevo.csyj.view.activity;

class GalleryPageChangeListener implements android.support.v4.view.bs {
    final GalleryView view;

    GalleryPageChangeListener(GalleryView view) {
        this.view = view;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int value) {

    }

    @Override
    public void b(int value) {

    }
}
