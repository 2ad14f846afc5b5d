/*
 * On every scroll change, compares the screen positions of the inline navigation layout and the
 * top slider. It shows the slider once the inline layout reaches or passes it, and hides it
 * otherwise.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.ex.widget.scrollview.OnScrollChangeListener;

/**
 * 滚动监听器
 */
class ScrollPositionListener implements OnScrollChangeListener {

    final CarDetailFragment owner;

    ScrollPositionListener(CarDetailFragment carDetailFragment) {
        this.owner = carDetailFragment;
    }

    @Override
    public void onScrollChange(int l, int t, int oldl, int oldt) {
        int[] location = new int[2];
        int[] topsliderLocation = new int[2];
        owner.navigationLayout.getLocationOnScreen(location);
        owner.navigationTopSlider.getLocationOnScreen(topsliderLocation);
        // Index 1 holds the on-screen y; e.g. inline at 120 and slider at 150 shows the slider,
        // while inline at 200 hides it.
        if (location[1] <= topsliderLocation[1]) {
            owner.navigationTopSlider
                    .setVisibility(View.VISIBLE);
        } else {
            owner.navigationTopSlider
                    .setVisibility(View.GONE);
        }
    }
}
