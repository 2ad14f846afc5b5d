/*
 * Builds an auto-scrolling image banner: a ViewPager with a row of indicator dots over its bottom
 * centre, attached as a header of a list view. setBuilder must supply the AdsBannerConfig before
 * refresh is called, because refresh reads the ads and the list view from it. Refresh rebuilds one
 * page per ad, loads each image through the shared request queue and re-adds the view as the list
 * header. startAutoScroll runs a BannerTimerTask every two seconds, and BannerHandler2 reads
 * viewPager, adapter and currentPage to turn the pager.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrevo.csyj.adapter.PagerViewAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.util2.AppUtils;

import java.util.Timer;

public class BannerView2 extends FrameLayout {

    AdsBannerConfig builder;

    /**
     * The Handler is built with no Looper argument, so its messages run on the looper of the
     * thread that constructs this view.
     */
    Handler handler = new BannerHandler2(this);

    PagerViewAdapter adapter = new PagerViewAdapter();

    LinearLayout indicatorLayout;

    ViewPager viewPager;

    /**
     * Page counter read by BannerHandler2, which wraps it by the adapter's page count before
     * selecting that page.
     */
    int currentPage;

    Timer timer;

    public BannerView2(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The dots sit at the bottom centre, 10 dp above the lower edge.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = AppUtils.dpToPx(context, 10);
        addView(viewPager, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(indicatorLayout, params);
        viewPager.setOnPageChangeListener(new BannerPageListener2(this));
    }

    private void loadImage(ImageView wrapper, String url) {
        // Both screen dimensions are passed as the target size, so each ad image is requested at
        // screen width and height in RGB_565, and BannerImageLoader receives the result.
        int width = wrapper.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = wrapper.getContext().getResources().getDisplayMetrics().heightPixels;
        com.netroid.b.b request = new com.netroid.b.b(url,
                new BannerImageLoader(this, width, wrapper), width, height,
                Bitmap.Config.RGB_565);
        AppContext.getInstance().getRequestQueue().a(request);
    }

    public void refresh() {
        // The pages and the dots already in indicatorLayout are cleared here.
        adapter.clearPages();
        indicatorLayout.removeAllViews();
        // Every dot is 10 dp square with a 10 dp gap to its right, and all dots share this one
        // params object.
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(AppUtils.dpToPx(
                viewPager.getContext(), 10),
                AppUtils.dpToPx(viewPager.getContext(), 10));
        lpp.rightMargin = AppUtils.dpToPx(viewPager.getContext(), 10);
        for (AdsModel model : builder.getAds()) {
            ImageView imageView = new ImageView(viewPager.getContext());
            adapter.addPage(imageView);
            adapter.notifyPagesChanged();
            ImageView indicator = new ImageView(viewPager.getContext());
            // Each dot's background comes from the first entry of the builder's sizes array.
            indicator.setBackgroundResource(builder.getSizes()[0]);
            indicatorLayout.addView(indicator, lpp);
            bindAd(imageView, model);
        }
        // The dots are filled in, but then the whole row is hidden.
        indicatorLayout.setVisibility(View.GONE);
        // Removing the view before adding it keeps the banner from being added as a header twice
        // when refresh runs again.
        builder.getListView().removeHeaderView(this);
        builder.getListView().addHeaderView(this);
    }

    public void bindAd(ImageView imageView, AdsModel model) {
        imageView.setOnClickListener(new AdClickListener(this, imageView,
                model));
        loadImage(imageView, model.getAdvt_img_url());
    }

    public void startAutoScroll() {
        // Each call cancels any running Timer and creates a new one.
        stopAutoScroll();
        timer = new Timer();
        BannerTimerTask timerTask = new BannerTimerTask(this);
        // The first run is immediate, then it repeats every 2000 ms on the Timer's own background
        // thread.
        timer.schedule(timerTask, 0, 2 * 1000);
    }

    public void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setBuilder(AdsBannerConfig builder) {
        this.builder = builder;
    }
}
