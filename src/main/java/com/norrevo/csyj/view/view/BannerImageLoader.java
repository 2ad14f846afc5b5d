/*
 * Receives a loaded banner bitmap, shows it in one page ImageView and gives that page a fixed
 * width with the bitmap's aspect ratio. The computed size is stored on the view as a tag, so the
 * page listener can resize the pager on each swipe. The first page also sizes the pager and
 * highlights the first dot. The last page shows the indicator row and starts auto-scroll two
 * seconds later.
 */
package com.norrevo.csyj.view.view;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netroid.q;

class BannerImageLoader extends q<Bitmap> {

    final int targetWidth;
    private final ImageView image;
    final BannerView2 banner;

    BannerImageLoader(BannerView2 banner, final int targetWidth, final ImageView image) {

        this.banner = banner;
        this.targetWidth = targetWidth;
        this.image = image;
    }

    @Override
    public void a(Bitmap response) {

        // Height keeps the aspect ratio. For example, a 600x300 bitmap with target 1080 gives
        // 300*1080/600 = 540.
        int scale = response.getWidth();
        int target = targetWidth;
        int height = Math.round(response.getHeight() * target / scale);
        image.setImageBitmap(response);
        // The tag holds {width, height}. BannerPageListener2 reads it back to size the pager when
        // this page is selected.
        image.setTag(new int[]{targetWidth, height});
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) image.getLayoutParams();
        // A view with no layout params yet gets fresh pager params, so the width and height below
        // can be set.
        if (params == null) {

            params = new ViewPager.LayoutParams();
        }
        params.width = targetWidth;
        params.height = height;
        image.setLayoutParams(params);

        // The page's index in the adapter, not the order in which bitmaps arrive, decides whether
        // this image also sizes the pager and lights the first dot.
        if (banner.adapter.getPages().indexOf(image) == 0) {
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) banner.viewPager.getLayoutParams();
            params2.width = targetWidth;
            params2.height = height;
            banner.viewPager.setLayoutParams(params2);
            banner.indicatorLayout.getChildAt(0).setBackgroundResource(banner.builder.getSizes()[1]);
        }

        // Only the last page's arrival shows the indicator and schedules auto-scroll after 2000
        // ms.
        if (banner.adapter.getPages().indexOf(image) == banner.adapter.getPages().size() - 1) {
            banner.indicatorLayout.setVisibility(View.VISIBLE);
            banner.indicatorLayout.postDelayed(new BannerStartTask(this), 2000);
        }
    }
}
