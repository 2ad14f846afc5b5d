/*
 * Welcome screen that pages through ads passed in the ads extra as a list of AdsModel. Each ad
 * becomes a full-screen image page. Tapping it goes to AdClickListener when the ad has a link, and
 * to AdsCloseClickListener otherwise. With two or more ads, a Timer runs AdsRotateTask at once and
 * then every 2000 ms, and onDestroy cancels it.
 */
package com.norrevo.csyj.view.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrevo.csyj.adapter.PagerViewAdapter;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.AdsModel;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 欢迎启动广告界面
 */
public class WecomeAds extends BaseActivity {
    ViewPager adsPager;
    PagerViewAdapter adsAdapter;
    RelativeLayout rootLayout;

    int pageIndex;

    Handler handler = new AdsRotateHandler(this);

    Timer timer;

    public RelativeLayout createAdView(AdsModel ad) {
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NetworkImageView imgView = new NetworkImageView(this);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        AppContext.getInstance().getImageLoader().displayImage(ad.getAdvt_img_url(), imgView);
        if (!TextUtils.isEmpty(ad.getAdvt_href())) {
            imgView.setOnClickListener(new AdClickListener(this, ad, imgView));
        } else {
            imgView.setOnClickListener(new AdsCloseClickListener(this));
        }
        layout.addView(imgView, p);
        return layout;
    }

    /*
    添加广告
     */
    public void setAds(List<AdsModel> ads) {
        List<View> adViews = new ArrayList<View>();
        for(AdsModel ad : ads){
            adViews.add(createAdView(ad));
        }
        adsAdapter.addPages(adViews);
        adsAdapter.notifyPagesChanged();
        // A single ad stays still and an empty list leaves the pager empty; no timer is created in
        // either case.
        if (adViews.size() > 1) {
            startAutoPlay();
        }
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.activity_wecome_ads);
        rootLayout = (RelativeLayout) findViewById(R.id.aws_rela_root);
        adsPager = (ViewPager) findViewById(R.id.aws_viewpager);
        adsAdapter = new PagerViewAdapter();
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initData() {
        adsPager.setAdapter(adsAdapter);
        // The ads extra must hold a non-null list, since setAds iterates it directly.
        setAds((List<AdsModel>)(getIntent().getSerializableExtra("ads")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is still null when fewer than two ads arrived, hence the check.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void startAutoPlay() {
        // A new Timer is created on every call; setAds is the only caller here.
        timer = new Timer();
        AdsRotateTask task = new AdsRotateTask(this);
        // 自动播放广告滚动的时间
        timer.schedule(task, 0L, 2000L);
    }
}
