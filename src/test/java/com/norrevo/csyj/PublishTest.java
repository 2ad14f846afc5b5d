package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrevo.csyj.adapter.CarListAdapter2;
import com.norrevo.csyj.data.Uploader;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.view.activity.BindWebsitesActivity;
import com.norrevo.csyj.view.activity.GalleryView_Publish;
import com.norrevo.csyj.view.activity.InquiryView;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.PublishBuyInfo;
import com.norrevo.csyj.view.activity.PublishWebSiteConfig;
import com.norrevo.csyj.view.activity.TransmitSelectContact;
import com.norrevo.csyj.view.cardetail.FindCarFragment;
import com.norrevo.csyj.view.widget.picker.PickerView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a car from the Main tab, binding listing websites, third-party site accounts, a buy
 * request and a price enquiry from the circle tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    private static int phone = 0;

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void reset() {
        Uploader.uptoken = null;
        Uploader.uploading = false;
    }

    // ------------------------------------------------------------------ publish a car

    @Test
    public void publishedCarWithItsPhotoIsStoredAndTheAppGoesBackToTheCarList() throws Exception {
        final User user = signIn();
        final Main main = openTab(1);

        LinearLayout pictures = addPhotosFromAlbum(main, AppRun.deviceImage("car.jpg"));

        fillForm(main, "12.5", "3");
        main.findViewById(R.id.publishcar_ok).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !AppRun.server().store().carsPublishedBy(user.userId).isEmpty();
            }
        }));
        AppRun.idle(300);

        JsonObject car = AppRun.server().store().carsPublishedBy(user.userId).get(0);
        assertEquals("奥迪A4L", car.get("title").getAsString());
        assertEquals("白色", car.get("color").getAsString());
        assertEquals("12.5", car.get("price").getAsString());
        assertEquals("北京", car.get("city").getAsString());
        assertEquals(1, car.getAsJsonArray("images").size());
        assertEquals(200, httpStatus(car.get("title_img_url").getAsString()));
        assertTrue(ShadowToast.showedToast("发车成功"));
        assertTrue(((RadioButton) main.tabGroup.getChildAt(0)).isChecked());
        assertEquals(0, pictures.getChildCount());
        // the refreshed car list on the first tab shows it
        final CarListAdapter2 home = ((FindCarFragment) main.homeFragment).carList.getCarListAdapter();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < home.getCount(); i++) {
                    if ("奥迪A4L".equals(home.getItem(i).getTitle())) {
                        return true;
                    }
                }
                return false;
            }
        }));
    }

    @Test
    public void publishTappedTwiceSendsThePhotoOnceWithEachCar() throws Exception {
        final User user = signIn();
        Main main = openTab(1);
        addPhotosFromAlbum(main, AppRun.deviceImage("twice.jpg"));
        fillForm(main, "9.5", "3");
        main.findViewById(R.id.publishcar_ok).performClick();
        main.findViewById(R.id.publishcar_ok).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().carsPublishedBy(user.userId).size() == 2;
            }
        }));
        for (JsonObject car : AppRun.server().store().carsPublishedBy(user.userId)) {
            assertEquals(1, car.getAsJsonArray("images").size());
        }
    }

    @Test
    public void photoDeletedInTheGalleryLeavesTheForm() throws Exception {
        signIn();
        Main main = openTab(1);
        LinearLayout pictures = addPhotosFromAlbum(main, AppRun.deviceImage("car.jpg"));

        pictures.getChildAt(0).performClick();
        Intent gallery = AppRun.nextStarted(main, GalleryView_Publish.class.getName());
        assertEquals(1, gallery.getStringArrayListExtra("key_pictures").size());
        // Android parcels the extras on the way: the viewer gets its own copy of the path list
        Parcel parcel = Parcel.obtain();
        gallery.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity viewer = AppRun.launch(Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        viewer.findViewById(R.id.btn_clear).performClick();
        AppRun.idle(300);
        assertEquals(0, pictures.getChildCount());
    }

    @Test
    public void albumAndCameraStopAtFivePictures() throws Exception {
        signIn();
        Main main = openTab(1);
        String[] five = new String[5];
        for (int i = 0; i < 5; i++) {
            five[i] = AppRun.deviceImage("five" + i + ".jpg");
        }
        addPhotosFromAlbum(main, five);
        for (int item = 0; item < 2; item++) {
            ShadowToast.reset();
            main.findViewById(R.id.publishcar_add_picture).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            assertEquals("已到达最大图片数", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void formIsCheckedBeforeItIsSent() throws Exception {
        User user = signIn();
        Main main = openTab(1);

        main.findViewById(R.id.publishcar_ok).performClick();
        assertEquals("城市不能为空", ShadowToast.getTextOfLatestToast());

        chooseCity(main);
        main.findViewById(R.id.publishcar_ok).performClick();
        assertEquals("品牌不能为空", ShadowToast.getTextOfLatestToast());

        chooseBrand(main);
        main.findViewById(R.id.publishcar_ok).performClick();
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.publishcar_attributes_price_et)).setText("8");
        main.findViewById(R.id.publishcar_ok).performClick();
        assertEquals("颜色不能为空", ShadowToast.getTextOfLatestToast());

        AppRun.idle(500);
        assertTrue(AppRun.server().store().carsPublishedBy(user.userId).isEmpty());
    }

    // ------------------------------------------------------------------ listing websites

    @Test
    public void listingWebsiteIsBoundAndUnboundFromThePublishTab() throws Exception {
        signIn();
        Main main = openTab(1);
        main.findViewById(R.id.add_websites).performClick();
        Intent open = AppRun.nextStarted(main, BindWebsitesActivity.class.getName());
        Activity bind = AppRun.launch(open);
        assertTrue(AppRun.texts(bind.getWindow().getDecorView()).contains("58同城"));

        View site = ((ViewGroup) bind.findViewById(R.id.website_container)).getChildAt(0);
        site.findViewById(R.id.re_website_name).performClick();
        site.findViewById(R.id.bind).performClick();
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());

        ((EditText) site.findViewById(R.id.account_name)).setText("车行小王");
        ((EditText) site.findViewById(R.id.account_password)).setText("pw58");
        site.findViewById(R.id.bind).performClick();
        final android.widget.Button button = (android.widget.Button) site.findViewById(R.id.bind);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "解绑".equals(button.getText().toString());
            }
        }));

        // the publish tab lists the bound site
        Main again = openTab(1);
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.websites)).getChildCount());

        button.performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "绑定".equals(button.getText().toString());
            }
        }));
        Main third = openTab(1);
        assertEquals(0, ((ViewGroup) third.findViewById(R.id.websites)).getChildCount());
    }

    // ------------------------------------------------------------------ third-party sites

    @Test
    public void thirdPartySiteAccountIsConfiguredAndListedAgain() throws Exception {
        signIn();
        Main main = openTab(1);
        main.findViewById(R.id.websites).performClick();
        Intent open = AppRun.nextStarted(main, PublishWebSiteConfig.class.getName());

        Activity config = AppRun.launch(open);
        AppRun.idle(500);
        openFirstGroup(config);
        View row = AppRun.withText(config.getWindow().getDecorView(), "  配 置  ");
        ViewGroup child = (ViewGroup) row.getParent();
        ((EditText) child.findViewById(R.id.number)).setText("baixing_wang");
        ((EditText) child.findViewById(R.id.passsword)).setText("pw");
        row.performClick();
        AppRun.idle(1000);
        assertEquals("配置成功", ShadowToast.getTextOfLatestToast());

        Activity reopened = AppRun.launch(open);
        AppRun.idle(500);
        openFirstGroup(reopened);
        assertNotNull(AppRun.withText(reopened.getWindow().getDecorView(), "baixing_wang"));
    }

    // ------------------------------------------------------------------ buy request

    @Test
    public void buyRequestFromTheCircleTabGoesToTheChosenFriend() throws Exception {
        User user = signIn();
        User friend = AppRun.server().store().register(nextPhone(), "secret", "");
        Main main = openTab(2);
        Activity buy = AppRun.launch(fromCirclePopup(main, R.id.buyinfo, PublishBuyInfo.class.getName()));

        ((EditText) buy.findViewById(R.id.publishcar_other_des_tv)).setText("求购一台奥迪");
        buy.findViewById(R.id.publishcar_ok).performClick();
        Intent contacts = AppRun.nextForResult(buy, TransmitSelectContact.class.getName());
        shadowOf(buy).receiveResult(contacts, 250, AppRun.chosen(friend));
        AppRun.idle(1000);

        List<JsonObject> demands = AppRun.server().store().actionsBy(user.userId, "2");
        assertEquals(1, demands.size());
        assertEquals("求购一台奥迪", demands.get(0).getAsJsonObject("detail").get("content").getAsString());
        assertEquals(friend.userId, demands.get(0).getAsJsonArray("receiver_ids").get(0).getAsString());
        assertTrue(buy.isFinishing());
    }

    // ------------------------------------------------------------------ price enquiry

    @Test
    public void enquiryAboutADescribedCarGoesToTheChosenFriend() throws Exception {
        User user = signIn();
        User friend = AppRun.server().store().register(nextPhone(), "secret", "");
        Main main = openTab(2);
        final Activity inquiry = AppRun.launch(fromCirclePopup(main, R.id.enquiry, InquiryView.class.getName()));

        ((EditText) inquiry.findViewById(R.id.publishcar_attributes_mileage_et)).setText("5");
        ((EditText) inquiry.findViewById(R.id.publishcar_other_des_tv)).setText("这台车值多少");
        inquiry.findViewById(R.id.publishcar_ok).performClick();
        Intent contacts = AppRun.nextForResult(inquiry, TransmitSelectContact.class.getName());
        shadowOf(inquiry).receiveResult(contacts, 250, AppRun.chosen(friend));
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return inquiry.isFinishing();
            }
        }));

        List<JsonObject> enquiries = AppRun.server().store().actionsBy(user.userId, "3");
        assertEquals(1, enquiries.size());
        JsonObject detail = enquiries.get(0).getAsJsonObject("detail");
        assertEquals("这台车值多少", detail.get("content").getAsString());
        assertEquals("5", detail.getAsJsonObject("car").get("mileage").getAsString());
        assertEquals(friend.userId, enquiries.get(0).getAsJsonArray("receiver_ids").get(0).getAsString());
    }

    @Test
    public void enquiryAboutOneOfTheUsersOwnCarsSendsThatCar() throws Exception {
        User user = signIn();
        User friend = AppRun.server().store().register(nextPhone(), "secret", "");
        String carId = publishOnServer(user);
        Main main = openTab(2);
        final Activity inquiry = AppRun.launch(fromCirclePopup(main, R.id.enquiry, InquiryView.class.getName()));

        inquiry.findViewById(R.id.circle_layout2).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                View cars = inquiry.findViewById(R.id.view_carlist_lv);
                ListView list = cars == null ? null : (ListView) ((PullToRefreshListView) cars).getRefreshableView();
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount();
            }
        }));
        ListView list = (ListView) ((PullToRefreshListView) inquiry.findViewById(R.id.view_carlist_lv)).getRefreshableView();
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        Intent contacts = AppRun.nextForResult(inquiry, TransmitSelectContact.class.getName());
        shadowOf(inquiry).receiveResult(contacts, 250, AppRun.chosen(friend));
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return inquiry.isFinishing();
            }
        }));

        JsonObject detail = AppRun.server().store().actionsBy(user.userId, "3").get(0).getAsJsonObject("detail");
        assertEquals(carId, detail.get("car_id").getAsString());
        assertEquals("奥迪A6L", detail.getAsJsonObject("car").get("title").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    /** Publishes a car for the user straight through the server's /publish/publish (test setup). */
    private static String publishOnServer(User user) throws Exception {
        String form = "{\"cityId\":\"110100\",\"city\":\"北京\",\"brandId\":\"1\",\"seriesNameId\":\"102\","
                + "\"color\":\"1\",\"price\":\"30\",\"mileage\":\"2\",\"sourceImages\":[]}";
        String url = "http://127.0.0.1:" + AppRun.server().getPort() + "/up_to_date/csyj/publish/publish?user_id="
                + user.userId + "&auth_code=" + user.authCode + "&data=" + URLEncoder.encode(form, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
        List<JsonObject> cars = AppRun.server().store().carsPublishedBy(user.userId);
        return cars.get(cars.size() - 1).get("car_id").getAsString();
    }

    private static String nextPhone() {
        phone++;
        return String.valueOf(13511000000L + phone);
    }

    private static User signIn() throws Exception {
        String mobile = nextPhone();
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING_Infos", 0).edit()
                .putString("USERNAME", mobile).commit();
        return AppRun.signIn(mobile, "secret", "发车车行");
    }

    /** Main with the tab clicked; for the publish tab, until the bound sites have loaded. */
    private static Main openTab(int tab) throws Exception {
        final Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.tabGroup.getChildAt(tab).performClick();
        if (tab == 1) {
            assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    View add = main.findViewById(R.id.add_websites);
                    return add != null && add.getVisibility() == View.VISIBLE;
                }
            }));
        } else {
            AppRun.idle(500);
        }
        return main;
    }

    /** Opens the circle tab's "+" popup and taps one of its entries; returns the intent it started. */
    private static Intent fromCirclePopup(Main main, int entry, String activity) throws Exception {
        View right = null;
        for (View v : allViews(main.getWindow().getDecorView())) {
            if (v.getId() == R.id.header_right_content && v.isShown()) {
                right = v;
            }
        }
        tap(right);
        AppRun.idle(200);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(entry).performClick();
        return AppRun.nextStarted(main, activity);
    }

    /** Picks the photos through the album chooser; returns the form's photo strip once they are uploaded. */
    private static LinearLayout addPhotosFromAlbum(Main main, final String... paths) throws Exception {
        main.findViewById(R.id.publishcar_add_picture).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(0);
        Intent pick = AppRun.nextForResult(main, "luminous.ACTION_MULTIPLE_PICK");
        assertEquals(0, pick.getIntExtra("pic_count", -1));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("all_path", paths));
        final LinearLayout pictures = (LinearLayout) main.findViewById(R.id.fp_linear_piclayout);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return pictures.getChildCount() == paths.length && Uploader.uptoken != null && !Uploader.uploading;
            }
        }));
        return pictures;
    }

    /**
     * Brand 奥迪 / 奥迪A4L, city 北京 / 北京, first registration as the date wheels start (this
     * year), colour 白色 (the second on the wheel), price and mileage.
     */
    private static void fillForm(Main main, String price, String mileage) throws Exception {
        chooseCity(main);
        chooseBrand(main);
        main.findViewById(R.id.publishcar_attributes_date_ll).performClick();
        AppRun.idle(300);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wl_roundAngle_comform).performClick();
        assertTrue(((android.widget.TextView) main.findViewById(R.id.publishcar_attributes_date_tv)).getText().length() > 0);
        main.findViewById(R.id.publishcar_attributes_color_ll).performClick();
        AppRun.idle(800);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PickerView wheel = (PickerView) ((ViewGroup) menu.findViewById(R.id.widget_bottom_pop_layout)).getChildAt(1);
        int row = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, row);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.idle(300);
        menu.findViewById(R.id.wl_roundAngle_comform).performClick();
        assertEquals("白色", ((android.widget.TextView) main.findViewById(R.id.publishcar_attributes_color_tv)).getText().toString());
        ((EditText) main.findViewById(R.id.publishcar_attributes_price_et)).setText(price);
        ((EditText) main.findViewById(R.id.publishcar_attributes_mileage_et)).setText(mileage);
    }

    private static void chooseCity(Main main) throws Exception {
        main.findViewById(R.id.publishcar_attributes_area_ll).performClick();
        AppRun.idle(800);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(AppRun.withText(menu, "北京"));
        AppRun.idle(300);
        View city = null;
        for (View v : allViews(menu.findViewById(R.id.area_filter_city_listview))) {
            if (v instanceof android.widget.TextView && "北京".contentEquals(((android.widget.TextView) v).getText())) {
                city = v;
            }
        }
        tap(city);
        menu.findViewById(R.id.wl_roundAngle_comform).performClick();
    }

    private static void chooseBrand(Main main) throws Exception {
        main.findViewById(R.id.publishcar_attributes_models_ll).performClick();
        AppRun.idle(800);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(AppRun.withText(menu, "奥迪"));
        AppRun.idle(300);
        tap(AppRun.withText(menu.findViewById(R.id.series_filter_listview), "奥迪A4L"));
        menu.findViewById(R.id.wl_roundAngle_comform).performClick();
    }

    /** Taps the first site group of the site configuration list, as a user opens it. */
    private static void openFirstGroup(Activity config) {
        ExpandableListView list = (ExpandableListView) config.findViewById(android.R.id.list);
        assertEquals("百姓网", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.website_name)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        AppRun.idle(500);
    }

    /** Clicks the view or its nearest ancestor that listens for clicks. */
    private static void tap(View view) {
        assertNotNull(view);
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static List<View> allViews(View root) {
        List<View> out = new ArrayList<View>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(allViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }


    private static int httpStatus(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            in.close();
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
