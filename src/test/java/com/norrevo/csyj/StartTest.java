package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.zhihuangtongerqi.R;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.view.activity.AppGuide;
import com.norrevo.csyj.view.activity.AppStart;
import com.norrevo.csyj.view.activity.FeedBackToGlobal;
import com.norrevo.csyj.view.activity.LoginNew;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.RegisterNew;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash and its routing, the intro pager, the floating feedback bubble. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void reset() throws Exception {
        AccessStore.getInstance(RuntimeEnvironment.getApplication()).setAccessInfo(null);
        AppStart.launchCount = 0;
        AppRun.server().store().setEnableFlag1(1);
    }

    /** Starts the app from its launcher and returns the screen it goes on to after the splash. */
    private static Intent startApp() throws Exception {
        Robolectric.buildActivity(AppStart.class).setup();
        AppRun.idle(2500);
        return AppRun.nextStarted();
    }

    @Test
    public void newUserGoesThroughTheGuideToLoginOrRegister() throws Exception {
        Intent next = startApp();
        assertEquals(AppGuide.class.getName(), next.getComponent().getClassName());

        Activity guide = AppRun.launch(next);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.aa_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        AppRun.idle(200);
        assertTrue(((ViewGroup) guide.findViewById(R.id.aa_linear_indicator)).getChildAt(2).isSelected());

        guide.findViewById(R.id.aa_btn_login).performClick();
        assertEquals(LoginNew.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        Activity again = AppRun.launch(next);
        again.findViewById(R.id.aa_btn_register).performClick();
        assertEquals(RegisterNew.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesToMainUnlessAskedToLogInAgain() throws Exception {
        AppRun.signIn("13900000001", "secret1", "一号车行");
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING_Infos", 0).edit()
                .putInt("rememberpassword", 0).commit();
        assertEquals(Main.class.getName(), startApp().getComponent().getClassName());

        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING_Infos", 0).edit()
                .putInt("rememberpassword", 1).commit();
        assertEquals(LoginNew.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void feedbackBubbleShowsOnlyWhenTheServerFlagIsOddAndOpensFeedback() throws Exception {
        startApp();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppStart.launchCount == 1;
            }
        }));
        Activity login = Robolectric.buildActivity(LoginNew.class).setup().get();
        View bubble = feedbackBubble(login);
        assertNotNull(bubble);

        long now = SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(FeedBackToGlobal.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        AppStart.launchCount = 2;
        assertNull(feedbackBubble(Robolectric.buildActivity(LoginNew.class).setup().get()));
    }

    /** The bubble is an image view that BaseActivity adds straight to the window's decor view. */
    private static View feedbackBubble(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }
}
