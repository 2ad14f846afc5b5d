package com.norrevo.csyj;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.norrevo.csyj.view.activity.AppStart;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app from its launcher the way Android would, with the
 * stand-in server, follows each activity it starts, prints each screen's class and texts and saves a
 * PNG of it under target/screens. Run only on request (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(AppStart.class).setup().get();
        for (int screen = 1; activity != null && screen <= 20; screen++) {
            AppRun.idle(500);
            show(screen, activity);
            Intent next = AppRun.nextStarted();
            activity = next == null ? null : AppRun.launch(next);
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
