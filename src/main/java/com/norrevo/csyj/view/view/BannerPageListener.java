/*
 * Keeps the banner's currentPage and its indicator dots in step with the page the pager lands on;
 * the scroll callbacks do nothing.
 */
package com.norrevo.csyj.view.view;

class BannerPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    final BannerView banner;

    BannerPageListener(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        banner.currentPage = position;
        // 重置指示器
        for (int i = 0; i < banner.indicatorLayout.getChildCount(); i++)
        {
            banner.indicatorLayout.getChildAt(i).setBackgroundResource(
                    banner.builder.getIndicatorResIds()[0]);
        }
        banner.indicatorLayout.getChildAt(position).setBackgroundResource(
                banner.builder.getIndicatorResIds()[1]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
