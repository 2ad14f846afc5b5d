/*
 * Banner widget: a full-size ViewPager with a row of indicator dots laid over its bottom centre.
 * setBuilder must be called before initPager, which hands the builder's views to the adapter and
 * creates one dot per view. BannerPageListener then writes currentPage and relights the dots on
 * each page change, and BannerHandler moves the pager to currentPage modulo the page count.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrevo.csyj.adapter.PagerViewAdapter;
import com.norrevo.csyj.util2.AppUtils;

public class BannerView extends FrameLayout
{
    ViewPager viewPager;
    BannerBuilder builder;
    LinearLayout indicatorLayout;
    PagerViewAdapter pagerAdapter = new PagerViewAdapter();
    /**
     * Index of the selected page, written by BannerPageListener and read by BannerHandler.
     */
    int currentPage;
    Handler autoScrollHandler = new BannerHandler(this);

    public BannerView(Context context)
    {
        super(context);
        viewPager = new ViewPager(context);
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = AppUtils.dpToPx(context, 10);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added after the pager, so the dots are drawn on top of it.
        addView(indicatorLayout, params);
        viewPager.setOnPageChangeListener(new BannerPageListener(this));
    }

    /**
     * 开始初始化
     */
    public void initPager()
    {
        pagerAdapter.addPages(builder.getViews());
        viewPager.setAdapter(pagerAdapter);
        // A single 10dp square params object with a 10dp right margin is shared by every dot.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                AppUtils.dpToPx(viewPager.getContext(), 10), AppUtils.dpToPx(viewPager.getContext(), 10));
        p.rightMargin = AppUtils.dpToPx(viewPager.getContext(), 10);
        for (View view : builder.getViews())
        {
            ImageView imgView = new ImageView(viewPager.getContext());
            imgView.setBackgroundResource(builder.getIndicatorResIds()[0]);
            indicatorLayout.addView(imgView, p);
        }
        // Marks the first dot selected to match the pager's first page; the builder must hold at
        // least one view, or there is no child 0.
        indicatorLayout.getChildAt(0).setBackgroundResource(
                builder.getIndicatorResIds()[1]);
    }

    public void setBuilder(BannerBuilder builder)
    {
        this.builder = builder;
    }
}
