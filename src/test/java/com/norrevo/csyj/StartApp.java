package com.norrevo.csyj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.zhihuangtongerqi.R;
import com.norrevo.csyj.view.activity.AppGuide;
import com.norrevo.csyj.view.activity.AppStart;
import com.norrevo.csyj.view.activity.LoginNew;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app from its launcher the way Android would, with the
 * stand-in server, follows each activity it starts, prints each screen's class and texts and saves a
 * PNG of it under target/screens. On the way a dealer registered on the server logs in, so the run
 * reaches Main. Run only on request (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    /** A dealer registered on the stand-in server, who logs in on the way. */
    private static final String MOBILE = "13900000000";
    private static final String PASSWORD = "csyj123";

    @Test
    public void start() throws Exception {
        AppRun.server().store().register(MOBILE, PASSWORD, "演示车行");
        System.out.println("user on the stand-in server: " + MOBILE + " / " + PASSWORD);
        Activity activity = Robolectric.buildActivity(AppStart.class).setup().get();
        for (int screen = 1; activity != null && screen <= 20; screen++) {
            AppRun.idle(500);
            startServices();
            show(screen, activity);
            logIn(activity);
            Intent next = AppRun.nextStarted();
            activity = next == null ? null : AppRun.launch(next);
        }
    }

    /** What the user does on the way: on the guide, log in; on the login screen, type the account. */
    private static void logIn(Activity activity) {
        if (activity instanceof AppGuide) {
            activity.findViewById(R.id.aa_btn_login).performClick();
        } else if (activity instanceof LoginNew) {
            ((EditText) activity.findViewById(R.id.number)).setText(MOBILE);
            ((EditText) activity.findViewById(R.id.passsword)).setText(PASSWORD);
            activity.findViewById(R.id.login_btn).performClick();
        }
    }

    /** Android would run the services that the app starts: so does the host here. */
    @SuppressWarnings("unchecked")
    private static void startServices() throws Exception {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
            Robolectric.buildService(type, service).create().startCommand(0, 1);
            System.out.println("service started: " + type.getName());
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        File png = new File("target/screens/" + screen + "-" + name + ".png");
        AppRun.screenshot(activity, png);
        System.out.println("screen " + screen + ": " + activity.getClass().getName());
        System.out.println("  texts: " + AppRun.texts(activity.getWindow().getDecorView()));
        System.out.println("  png: " + png.getPath());
        ViewPager pager = pager(activity.getWindow().getDecorView());
        for (int page = 1; pager != null && page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            AppRun.idle(300);
            File pagePng = new File("target/screens/" + screen + "-" + name + "-page" + (page + 1) + ".png");
            AppRun.screenshot(activity, pagePng);
            System.out.println("  page " + (page + 1) + " png: " + pagePng.getPath());
        }
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
