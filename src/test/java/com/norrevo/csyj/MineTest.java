package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonObject;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.activity.ContentEditeView;
import com.norrevo.csyj.view.activity.FeedBackActivity;
import com.norrevo.csyj.view.activity.FeedBackToGlobal;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.MySettingsActivity;
import com.norrevo.csyj.view.activity.RegisterRecommend;
import com.norrevo.csyj.view.activity.SettingActivity;
import com.norrevo.csyj.view.activity.ShareSdkTest;
import com.norrevo.csyj.view.activity.TipsActivity;
import com.norrevo.csyj.view.activity.UserHelpActivity;
import com.norrevo.csyj.view.activity.WebViewActivity;

import java.io.FileOutputStream;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "mine" page, my site, edit profile, feedback, help, tips, web view, share test. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static int phone = 0;

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    /** A new user with the name, signed in on the device. */
    private static User newUser(String name) throws Exception {
        phone++;
        User user = AppRun.signIn("1376" + String.format("%07d", phone), "secret1", "车行" + phone);
        user.name = name;
        AppRun.onDevice(user);
        return user;
    }



    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Main with its "my site" tab chosen. */
    private static Main openMySite() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(3).performClick();
        AppRun.idle(300);
        return main;
    }

    /** The "mine" page, opened as the user does: my site's header button "设置". */
    private static SettingActivity openMine() throws Exception {
        Main main = openMySite();
        View settings = AppRun.withText(screen(main), "设置");
        assertNotNull(settings);
        settings.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return (SettingActivity) AppRun.launch(next);
    }

    // ------------------------------------------------------------------ the mine page

    @Test
    public void minePageShowsTheProfileAndCountsAndOpensItsItems() throws Exception {
        User colleague = newUser("老张");
        User friend = newUser("老李");
        User other = newUser("小赵");
        final User me = newUser("小王");
        AppRun.server().store().makeFriends(me.userId, friend.userId);
        AppRun.server().store().makeFriends(friend.userId, other.userId);
        assertEquals("0", AppRun.call(colleague, "/setting/add_colleague", "colleague_mobile=" + me.mobile
                + "&colleague_name=xw").get("err_no").getAsString());

        final SettingActivity mine = openMine();
        AppRun.waitForText(screen(mine), me.mobile);
        assertTrue(AppRun.texts(screen(mine)).contains("小王"));
        assertTrue(AppRun.texts(screen(mine)).contains("车行" + (phone)));
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return mine.findViewById(R.id.fm_myfirend_right_message_1).getVisibility() == View.VISIBLE
                        && mine.findViewById(R.id.fm_myfirend_right_message_2).getVisibility() == View.VISIBLE;
            }
        }));
        assertEquals("1", ((TextView) mine.findViewById(R.id.fm_myfirend_right_message_1)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.fm_myfirend_right_message_2)).getText().toString());

        mine.findViewById(R.id.fm_item_layout1).performClick();
        assertEquals(RegisterRecommend.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.fm_item_layout3).performClick();
        Intent sms = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").startsWith("小王  邀请您加入"));
        mine.findViewById(R.id.fm_item_layout5).performClick();
        assertEquals(FeedBackActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.fm_item_layout7).performClick();
        assertEquals("tel:01055550100", AppRun.nextStarted().getData().toString());
        mine.findViewById(R.id.vui_img_action).performClick();
        assertEquals(MySettingsActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ the my-site tab

    /** Publishes a car for the user through the stand-in's /publish/publish, as the publish form does; returns its car_id. */
    private static String publish(User user, String brandId, String seriesId) throws Exception {
        String form = "{\"cityId\":\"440100\",\"city\":\"广州\",\"brandId\":\"" + brandId + "\",\"seriesNameId\":\""
                + seriesId + "\",\"color\":\"1\",\"licenseYear\":\"2020\",\"licenseMath\":\"5\",\"mileage\":\"3\",\"price\":\"12\"}";
        assertEquals("0", AppRun.call(user, "/publish/publish", "data=" + URLEncoder.encode(form, "UTF-8")).get("err_no").getAsString());
        java.util.List<JsonObject> cars = AppRun.server().store().carsPublishedBy(user.userId);
        return cars.get(cars.size() - 1).get("car_id").getAsString();
    }

    @Test
    public void mySiteSwitchesItsThreePagesAndPassesPushesToTheMessageCentre() throws Exception {
        User seller = newUser("老周");
        String favourite = publish(seller, "2", "203");
        User me = newUser("小孙");
        publish(me, "5", "501");
        AppRun.server().store().addFavourite(me.userId, favourite, "0");

        Main main = openMySite();
        final View content = main.findViewById(R.id.fragment_mysite_content);
        AppRun.waitForText(content, "系统消息");
        main.findViewById(R.id.circle_layout2).performClick();
        AppRun.waitForText(content, "宝马X1");
        assertFalse(AppRun.texts(content).contains("系统消息"));
        assertFalse(AppRun.texts(content).contains("雅阁"));
        main.findViewById(R.id.circle_layout3).performClick();
        AppRun.waitForText(content, "雅阁");
        assertFalse(AppRun.texts(content).contains("宝马X1"));
        assertEquals(main.getResources().getColor(R.color.system_blue), ((android.graphics.drawable.ColorDrawable)
                ((android.view.ViewGroup) main.findViewById(R.id.circle_layout3)).getChildAt(1).getBackground()).getColor());

        main.findViewById(R.id.circle_layout1).performClick();
        AppRun.waitForText(content, "系统消息");
        assertFalse(AppRun.texts(content).contains("雅阁"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.norrevo.csyj.MESSAGE").putExtra("data",
                "{\"push_event_type\":\"10\",\"push_data\":{\"chat_room_id\":\"777\",\"chat_room_theme_type\":\"10\","
                        + "\"introducer_name\":\"老周的车\",\"t\":" + System.currentTimeMillis() + "}}"));
        AppRun.waitForText(content, "老周的车");
    }

    // ------------------------------------------------------------------ editing the profile



    @Test
    public void editProfileUploadsTheHeadImageAndSavesNameAndCompany() throws Exception {
        Robolectric.setupContentProvider(AppRun.MediaStoreProvider.class, "media");
        final User me = newUser("小钱");
        SettingActivity mine = openMine();
        AppRun.waitForText(screen(mine), "小钱");
        mine.findViewById(R.id.vui_img_action).performClick();
        final MySettingsActivity edit = (MySettingsActivity) AppRun.launch(AppRun.nextStarted());
        AppRun.waitForText(screen(edit), "车行" + phone);
        assertEquals("小钱", ((TextView) edit.findViewById(R.id.ams_edit_username1)).getText().toString());

        edit.findViewById(R.id.ams_user_photo).performClick();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.withText(menu.getContentView(), "相册").performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("luminous.ACTION_PICK", pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("single_path", AppRun.deviceImage("head.jpg")));
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return me.headImage.length() > 0 && ShadowToast.getTextOfLatestToast() != null;
            }
        }));
        assertEquals("上传头像成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(me.headImage, AccessStore.getInstance(edit).getAccessInfo().getHead_image());
        HttpURLConnection image = (HttpURLConnection) new URL(me.headImage).openConnection();
        assertEquals(200, image.getResponseCode());

        // The camera writes the photo where the screen asked; that photo is uploaded the same way.
        final String picked = me.headImage;
        edit.findViewById(R.id.ams_user_photo).performClick();
        AppRun.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "照相").performClick();
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        new java.io.File(AppRun.deviceImage("photo.jpg")).renameTo(new java.io.File(output.getPath()));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !me.headImage.equals(picked);
            }
        }));
        assertEquals(200, ((HttpURLConnection) new URL(me.headImage).openConnection()).getResponseCode());

        ((TextView) edit.findViewById(R.id.ams_edit_username1)).setText("钱经理");
        ((TextView) edit.findViewById(R.id.ams_edit_username2)).setText("钱氏车行");
        ((TextView) edit.findViewById(R.id.ams_edit_username3)).setText("广州天河路1号");
        AppRun.withText(screen(edit), "确定").performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        }));
        assertEquals("钱经理", me.name);
        assertEquals("钱氏车行", me.merchantName);
        assertEquals("广州天河路1号", me.merchantAddress);
        assertTrue(me.headImage.length() > 0);
    }

    @Test
    public void nickNameEditSavesTheNameAndRefusesAnEmptyOrOverlongOne() throws Exception {
        final User me = newUser("小李");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentEditeView.class)
                .putExtra("key_edite_content_type", 1).putExtra("key_edite_content_main", "小李");
        final ContentEditeView edit = Robolectric.buildActivity(ContentEditeView.class, intent).setup().get();
        assertTrue(AppRun.texts(screen(edit)).contains("用户名修改"));
        TextView count = (TextView) edit.findViewById(R.id.content_count_tv);
        assertEquals("2/24", count.getText().toString());
        TextView done = (TextView) AppRun.withText(screen(edit), "完成");

        EditText name = (EditText) edit.findViewById(R.id.edit_content);
        name.setText("一二三四五六七八九十一二三四五六七八九十一二三四五");
        assertEquals("内容超出!25/24", count.getText().toString());
        assertFalse(done.isClickable());

        edit.findViewById(R.id.edit_delete).performClick();
        assertEquals("0/24", count.getText().toString());
        done.performClick();
        AppRun.idle(1000);
        assertFalse(edit.isFinishing());
        assertEquals("小李", me.name);

        name.setText("李老板");
        done.performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        }));
        assertEquals("李老板", me.name);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李老板", AccessStore.getInstance(edit).getAccessInfo().getUser_name());
    }

    // ------------------------------------------------------------------ text feedback

    @Test
    public void textFeedbackIsSentAndAnEmptyOneIsNot() throws Exception {
        final User me = newUser("小吴");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertTrue(AppRun.texts(screen(feedback)).contains("意见反馈"));
        View submit = feedback.findViewById(R.id.wl_roundAngle_comform);
        submit.performClick();
        AppRun.idle(1000);
        assertEquals(0, AppRun.server().store().feedbacksBy(me.userId).size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("车源加载慢 & 图片太小");
        submit.performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().feedbacksBy(me.userId).size() == 1;
            }
        }));
        assertEquals("车源加载慢 & 图片太小", AppRun.server().store().feedbacksBy(me.userId).get(0).get("content").getAsString());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("意见已发送");
            }
        }));
    }

    // ------------------------------------------------------------------ voice feedback

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    /** Holds the button for the time; the recording is written where the recorder puts it. */
    private static void record(FeedBackToGlobal voice, long millis) throws Exception {
        View start = voice.findViewById(R.id.avr_img_start);
        touch(start, MotionEvent.ACTION_DOWN);
        FileOutputStream out = new FileOutputStream(voice.audioPath);
        out.write("#!AMR\n voice".getBytes("UTF-8"));
        out.close();
        AppRun.idle(millis);
        touch(start, MotionEvent.ACTION_UP);
    }

    @Test
    public void voiceFeedbackIsUploadedAndSentUnlessShorterThanASecond() throws Exception {
        final User me = newUser("小郑");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackToGlobal.class);
        FeedBackToGlobal voice = Robolectric.buildActivity(FeedBackToGlobal.class, intent).setup().get();
        assertTrue(AppRun.texts(screen(voice)).contains("长按录音"));
        record(voice, 500);
        assertEquals("你的录音时长太短！", ShadowToast.getTextOfLatestToast());
        assertFalse(voice.isFinishing());
        AppRun.idle(1000);
        assertEquals(0, AppRun.server().store().feedbacksBy(me.userId).size());

        voice = Robolectric.buildActivity(FeedBackToGlobal.class, intent).setup().get();
        record(voice, 1500);
        assertEquals("录音完成", ShadowToast.getTextOfLatestToast());
        assertTrue(voice.isFinishing());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().feedbacksBy(me.userId).size() == 1;
            }
        }));
        String audioUrl = AppRun.server().store().feedbacksBy(me.userId).get(0).get("audio_url").getAsString();
        assertTrue(audioUrl, audioUrl.endsWith(".amr"));
        InputStream in = new URL(audioUrl).openStream();
        assertEquals("#!AMR\n voice", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        in.close();
    }

    // ------------------------------------------------------------------ the help centre

    @Test
    public void helpOffersFeedbackTipsAndTheSupportPhone() throws Exception {
        newUser("小冯");
        openMine().findViewById(R.id.fm_item_layout8).performClick();
        Intent opened = AppRun.nextStarted();
        assertEquals(UserHelpActivity.class.getName(), opened.getComponent().getClassName());
        UserHelpActivity help = (UserHelpActivity) AppRun.launch(opened);
        assertTrue(AppRun.texts(screen(help)).contains("使用帮助"));
        AppRun.withText(screen(help), "意见反馈").performClick();
        assertEquals(FeedBackActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.withText(screen(help), "联系客服").performClick();
        Intent call = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01000000000", call.getData().toString());
        AppRun.withText(screen(help), "使用技巧").performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(TipsActivity.class.getName(), next.getComponent().getClassName());

        TipsActivity tips = (TipsActivity) AppRun.launch(next);
        assertTrue(AppRun.texts(screen(tips)).contains("使用技巧"));
        ViewPager pager = (ViewPager) find(screen(tips), ViewPager.class);
        assertEquals(12, pager.getAdapter().getCount());
        ViewGroup dots = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);
        assertEquals(12, dots.getChildCount());
        int current = shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId();
        int other = shadowOf(dots.getChildAt(3).getBackground()).getCreatedFromResId();
        assertTrue(current != other);
        pager.setCurrentItem(3);
        AppRun.idle(200);
        assertEquals(current, shadowOf(dots.getChildAt(3).getBackground()).getCreatedFromResId());
        assertEquals(other, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    /** The first view of the type under root. */
    private static View find(View root, Class<?> type) {
        return find(root, type, false);
    }

    /** The first view of the type under root, with a click listener if asked. */
    private static View find(View root, Class<?> type, boolean clickable) {
        if (type.isInstance(root) && (!clickable || root.hasOnClickListeners())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ the in-app browser

    @Test
    public void webViewShowsTheTitleLoadsTheAddressAndBackCloses() throws Exception {
        newUser("小陈");
        Activity from = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        String address = "http://127.0.0.1:" + AppRun.server().getPort() + "/up_to_date/csyj/help.html";
        Navigator.openWebView(from, address, "车源原文");
        WebViewActivity web = (WebViewActivity) AppRun.launch(AppRun.nextStarted());
        assertTrue(AppRun.texts(screen(web)).contains("车源原文"));
        assertEquals(address, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    // ------------------------------------------------------------------ the share test screen

    @Test
    public void shareTestScreenSharesItsTextWhenTapped() throws Exception {
        newUser("小褚");
        ShareSdkTest share = Robolectric.buildActivity(ShareSdkTest.class).setup().get();
        find(screen(share), LinearLayout.class, true).performClick();
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("我是分享文本 http://sharesdk.cn", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(share.getString(R.string.share), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
