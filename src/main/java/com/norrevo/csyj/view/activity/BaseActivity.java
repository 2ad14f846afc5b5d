/*
 * Provides the shared base for the app's screens. onCreate registers the activity with
 * ActivityStackManager and AppContext, then wires every view found under the decor view to
 * onClick, which turns a click into that view's index for onItemClick2. On odd launch counts, and
 * when isDefaultStyleEnabled allows it, onResume builds or moves a floating feedback button over
 * the decor view, using margins kept in FloatingPanel's static fields. Header bars go through the
 * RootLayoutHelper passed to bindRootHelper. Gaining window focus runs the guide check unless
 * shouldCheckNetwork is overridden to return false.
 */
package com.norrevo.csyj.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.base.MonitorState;
import com.norrevo.csyj.base.RootLayoutActivity;
import com.norrevo.csyj.base.RootLayoutHelper;
import com.norrevo.csyj.util.ActivityStackManager;
import com.norrevo.csyj.util.FloatingPanel;
import com.norrevo.csyj.util.GuideHelper;
import com.norrevo.csyj.util.PanelConfig;
import com.norrevo.csyj.util.PanelDisplayMode;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.cardetail.BaseViewFragment;
import com.norrevo.csyj.view.widget.common.HeaderBar;
import com.norrevo.csyj.view.widget.common.HeaderClickListener;
import com.example.zhihuangtongerqi.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends RootLayoutActivity implements View.OnClickListener, HeaderClickListener {
    /**
     * Created in initFeedbackPanel and used as the primary view of the floating panel; it stays
     * null until onResume first builds the panel.
     */
    public ImageView feedbackButton;
    /**
     * Singletons fetched from DataCache and AccessStore in onCreate.
     */
    private DataCache activityManager;
    private AccessStore networkMonitor;
    private AppContext app;
    /**
     * Shared ActivityStackManager instance, set in onCreate and returned by getPageManager; it is
     * null before onCreate runs.
     */
    private ActivityStackManager statusBarHelper;
    /**
     * Created on the first qualifying onResume; the null check there tells that first build apart
     * from later resumes, which only move the existing button.
     */
    private FloatingPanel floatingPanel;

    /**
     * Builds two views and hands both to a FloatingPanel on parent. The small feedback button is
     * the primary view. A larger panel is the secondary view; it holds a background image, a text
     * line with no text set, and a bottom-centred prompt. Sizes and margins come from the xjfk_*
     * dimensions.
     */
    private void initFeedbackPanel(ViewGroup parent) {
        feedbackButton = new ImageView(this);
        feedbackButton.setBackgroundResource(R.drawable.icon_main_feedback);


        ImageView backgroundImage = new ImageView(this);

        backgroundImage.setScaleType(ScaleType.FIT_XY);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Insets the background image inside the panel by four separate dimension margins.
        imageParams.topMargin = (int) getResources().getDimension(R.dimen.xjfk_1);
        imageParams.leftMargin = (int) getResources().getDimension(R.dimen.xjfk_2);
        imageParams.rightMargin = (int) getResources().getDimension(R.dimen.xjfk_3);
        imageParams.bottomMargin = (int) getResources().getDimension(R.dimen.xjfk_4);

        TextView textView = new TextView(this);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(getResources().getDimension(R.dimen.xjfk_5));
        textView.setGravity(Gravity.CENTER);

        TextView textView2 = new TextView(this);
        textView2.setText("请说出您的宝贵意见");
        textView2.setTextColor(Color.WHITE);
        textView2.setTextSize(getResources().getDimension(R.dimen.xjfk_6));
        LayoutParams textParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams2.bottomMargin = (int) getResources().getDimension(R.dimen.xjfk_7);
        textParams2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        FrameLayout feedbackPanel = new FrameLayout(this);
        feedbackPanel.setBackgroundResource(R.drawable.bg_total_panel);
        feedbackPanel.addView(backgroundImage, imageParams);
        feedbackPanel.addView(textView, textParams);
        feedbackPanel.addView(textView2, textParams2);

        // The button sits at the bottom-left of parent. Its margins come from FloatingPanel's
        // static saved values, so every activity reads the same stored position. A saved bottom
        // margin of zero falls back to xjfk_10.
        LayoutParams primaryParams = new LayoutParams((int) getResources().getDimension(R.dimen.xjfk_8), (int) getResources().getDimension(R.dimen.xjfk_9));
        primaryParams.gravity = Gravity.BOTTOM;
        primaryParams.leftMargin = FloatingPanel.savedLeftMargin == 0 ? 0 : FloatingPanel.savedLeftMargin;
        primaryParams.bottomMargin = FloatingPanel.savedBottomMargin == 0 ? (int) getResources().getDimension(R.dimen.xjfk_10)
                : FloatingPanel.savedBottomMargin;


        // The secondary panel is centred in parent at the xjfk_11 by xjfk_12 size.
        LayoutParams secondaryParams = new LayoutParams((int) getResources().getDimension(R.dimen.xjfk_11),
                (int) getResources().getDimension(R.dimen.xjfk_12));
        secondaryParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        floatingPanel = new FloatingPanel(parent);
        floatingPanel.setDisplayMode(PanelDisplayMode.PANEL_SHOW_ENABLE_AND_CHILD_SHOW_ENABLE);
        floatingPanel.setPanel(new PanelConfig().setView(feedbackButton).setParams(primaryParams).setSecondaryView(feedbackPanel)
                .setSecondaryParams(secondaryParams));
        floatingPanel.show();
    }

    /**
     * Shows f in the container cotentResId and hides every other fragment the manager holds, all
     * in one transaction. If getFragments returns null, nothing is hidden and f is added.
     * Otherwise f is shown if it is already in the list and added if not, so repeat calls reuse
     * the same instance instead of adding it twice.
     */
    @SuppressLint("Recycle")
    public final void switchFragment(android.support.v4.app.FragmentManager fm, BaseViewFragment f, int cotentResId) {
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> cache = fm.getFragments();
        if (cache == null) {
            transaction.add(cotentResId, f);
        } else {
            for (Fragment cf : cache) {
                transaction.hide(cf);
            }

            if (cache.contains(f)) {
                transaction.show(f);
            } else {
                transaction.add(cotentResId, f);
            }
        }
        // commit schedules the transaction; committing after the activity's state has been saved
        // throws IllegalStateException.
        transaction.commit();
    }

    /**
     * Set by bindRootHelper; createTopBar attaches its bar to the header only when this is
     * non-null.
     */
    private RootLayoutHelper contentHolder;

    @Override
    public void bindRootHelper(RootLayoutHelper helper) {
        contentHolder = helper;
        contentHolder.setSectionVisibility(false, true, false);
    }

    @Override
    public void onStateChanged(RootLayoutHelper helper, MonitorState state) {

    }

    /**
     * Passes the offset table unchanged to GuideHelper.showGuideIfNeededWithOffsets for this
     * activity.
     */
    public void checkPermissions(int[][] position) {

        GuideHelper.showGuideIfNeededWithOffsets(BaseActivity.this, position);

    }

    public void logMq(String log) {
        LogUtil.debug("MQ::");
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void contreClick(View view) {

    }

    /**
     * Views collected from the decor view in onCreate; a view's index in this array is the id
     * passed to onItemClick2.
     */
    private View[] clickableViews;

    /**
     * Hook for subclasses. It receives the index of the clicked view in clickableViews, or -1 when
     * the view is not in the array.
     */
    public void onItemClick2(int id) {

    }

    @Override
    public void onNetworkUnavailable() {
        if (AppContext.getInstance().getNetworkType() == -1) {
            Toast.makeText(this, "无网络链接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void leftClick(View v) {

    }

    @Override
    public void rightClick(View v) {

    }

    /**
     * Subclasses return false to keep the floating feedback button off their screen.
     */
    public boolean isDefaultStyleEnabled() {
        return true;
    }

    public final ActivityStackManager getPageManager() {
        return statusBarHelper;
    }

    private HeaderBar topBar;

    public final HeaderBar getTopBar() {
        return topBar;
    }

    /**
     * Builds a new bar through createTopBar on every call rather than returning the existing one,
     * so topBar always holds the latest bar.
     */
    public final HeaderBar getTitleBar() {
        return createTopBar();
    }

    /**
     * Each call makes a fresh HeaderBar with this activity as its click listener and stores it in
     * topBar. When a root helper is bound, the bar fills the header section and the first
     * visibility flag is turned on. Without a helper, the bar is returned but not attached.
     */
    public final HeaderBar createTopBar() {
        topBar = new HeaderBar(this);
        topBar.setOnTopClickListener(this);
        if (contentHolder != null) {
            contentHolder.getHeader().addView(topBar, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            contentHolder.setSectionVisibility(true, true, false);
        }
        return topBar;
    }

    @Override
    public void onClick(View view) {
        try {
            onItemClick2(Arrays.asList(clickableViews).indexOf(view));
        } catch (Exception e) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity on the shared stack first, before the other setup steps.
        statusBarHelper = ActivityStackManager.getInstance();
        statusBarHelper.pushActivity(this);

        app = (AppContext) getApplicationContext();
        activityManager = DataCache.getInstance(this);
        networkMonitor = AccessStore.getInstance(this);

        app.setCurrentActivity(this);
        clickableViews = ViewFinder.findViews(getWindow().getDecorView());
        // Every collected view except AdapterViews gets this activity as its click listener.
        // AdapterView.setOnClickListener throws a RuntimeException, so those views are skipped.
        for (View view : clickableViews) {
            if (!(view instanceof AdapterView)) {
                view.setOnClickListener(this);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics session calls are paired here and in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // (AppStart.launchCount & 1) == 1 holds on odd counts. A count of 3 gives 3 & 1 = 1 and
        // shows the panel; a count of 4 gives 0 and skips it.
        if (isDefaultStyleEnabled() && (AppStart.launchCount & 1) == 1) {
            if (floatingPanel == null) {
                // The decor view is cast to FrameLayout, so the panel is laid over the whole
                // window.
                initFeedbackPanel((FrameLayout) getWindow().getDecorView());
                LogUtil.error("onResume1");
            } else {
                // On later resumes the existing button is moved to the current saved margins, so a
                // position saved since the last resume is applied.
                LayoutParams params = (LayoutParams) floatingPanel.getPanel().getView().getLayoutParams();
                if (params != null) {
                    params.leftMargin = FloatingPanel.savedLeftMargin == 0 ? 0 : FloatingPanel.savedLeftMargin;
                    params.bottomMargin = FloatingPanel.savedBottomMargin == 0 ? (int) getResources().getDimension(R.dimen.xjfk_10)
                            : FloatingPanel.savedBottomMargin;
                    floatingPanel.getPanel().getView().setLayoutParams(params);
                }

                LogUtil.error("onResume2");
            }
        }
    }

    /**
     * Defaults to true; subclasses return false to stop onWindowFocusChanged from calling
     * checkNetwork.
     */
    public boolean shouldCheckNetwork() {
        return true;
    }

    /**
     * Runs GuideHelper.showGuideIfNeeded for this activity.
     */
    public void checkNetwork() {
        GuideHelper.showGuideIfNeeded(BaseActivity.this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, not only the first, so checkNetwork must tolerate repeated
        // calls.
        if (hasFocus && this.shouldCheckNetwork()) {
            this.checkNetwork();
        }
    }
}
