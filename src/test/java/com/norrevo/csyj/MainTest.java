package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.zhihuangtongerqi.R;
import com.norrevo.csyj.adapter.PagerViewAdapter;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.WebViewActivity;
import com.norrevo.csyj.view.activity.WecomeAds;
import com.norrevo.csyj.view.cardetail.CircleFragment;
import com.norrevo.csyj.view.cardetail.FindCarFragment;
import com.norrevo.csyj.view.cardetail.MySiteFragment;
import com.norrevo.csyj.view.cardetail.PublishCarFragment;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Main's tabs, the welcome ads, the coach marks, and leaving with two presses of back. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void signIn() throws Exception {
        users++;
        AppRun.signIn("1380000150" + users, "pass150", "主页车行");
    }

    private static Fragment visibleTab(Main main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void mainOpensOnFindingCarsAndEachTabShowsItsScreen() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        AppRun.idle(500);
        assertTrue(visibleTab(main) instanceof FindCarFragment);
        Class<?>[] tabs = {FindCarFragment.class, PublishCarFragment.class, CircleFragment.class, MySiteFragment.class};
        for (int i = 3; i >= 0; i--) {
            main.tabGroup.getChildAt(i).performClick();
            AppRun.idle(300);
            assertEquals(tabs[i], visibleTab(main).getClass());
        }
    }

    @Test
    public void welcomeAdsRotateAndATapOpensTheLinkOrCloses() throws Exception {
        Robolectric.buildActivity(Main.class).setup();
        Intent adsIntent = null;
        for (Intent next = AppRun.nextStarted(); next != null; next = AppRun.nextStarted()) {
            if (next.getComponent().getClassName().equals(WecomeAds.class.getName())) {
                adsIntent = next;
            }
        }
        Activity ads = AppRun.launch(adsIntent);
        ViewPager pager = (ViewPager) ads.findViewById(R.id.aws_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        int first = pager.getCurrentItem();
        AppRun.idle(2600);
        assertTrue(pager.getCurrentItem() != first);

        List<String> adIds = AppRun.server().store().getAdIds("csyj_welcome");
        final String linked = adIds.get(0);
        final int clicks = AppRun.server().store().getAdClicks(linked);
        pager.setCurrentItem(0);
        adImage(pager, 0).performClick();
        assertEquals(WebViewActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(ads.isFinishing());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().getAdClicks(linked) == clicks + 1;
            }
        }));

        Activity again = AppRun.launch(adsIntent);
        ViewPager pager2 = (ViewPager) again.findViewById(R.id.aws_viewpager);
        adImage(pager2, 1).performClick();
        assertTrue(again.isFinishing());
    }

    /** The image of the ad page at the position (pages are added in the ads' order). */
    private static View adImage(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        AppRun.idle(300);
        return ((ViewGroup) ((PagerViewAdapter) pager.getAdapter()).getPages().get(position)).getChildAt(0);
    }

    @Test
    public void coachMarksShowOnceAndGoAwayWhenTapped() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING_Infos", 0).edit()
                .putBoolean("main_guide", false).commit();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        FrameLayout decor = (FrameLayout) controller.get().getWindow().getDecorView();
        int before = decor.getChildCount();
        controller.windowFocusChanged(true);
        assertEquals(before + 1, decor.getChildCount());
        View guide = decor.getChildAt(before);
        assertTrue(guide instanceof ImageView);
        for (int tap = 0; tap < 10 && guide.isShown(); tap++) {
            guide.performClick();
        }
        assertFalse(guide.isShown());

        ActivityController<Main> second = Robolectric.buildActivity(Main.class).setup();
        FrameLayout decor2 = (FrameLayout) second.get().getWindow().getDecorView();
        int count = decor2.getChildCount();
        second.windowFocusChanged(true);
        assertEquals(count, decor2.getChildCount());
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
