package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonObject;
import com.norrevo.csyj.entity.CarDetailIntentItem;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.activity.CarCurve;
import com.norrevo.csyj.view.activity.CarDetail;
import com.norrevo.csyj.view.activity.CarDetail_Original;
import com.norrevo.csyj.view.activity.CarReleaseHistory;
import com.norrevo.csyj.view.activity.GalleryView;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.WebViewActivity;
import com.norrevo.csyj.view.cardetail.CarDetailFragment;
import com.norrevo.csyj.view.cardetail.FindCarFragment;
import com.norrevo.csyj.view.view.BannerView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The car detail and what it shows. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    /** Sends a request to the stand-in as the user (params already encoded); returns the reply text. */
    static String call(User user, String method, String path, String params) throws Exception {
        String url = "http://127.0.0.1:" + AppRun.server().getPort() + "/up_to_date/csyj" + path + "?user_id="
                + user.userId + "&auth_code=" + user.authCode + "&" + params;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        InputStream in = connection.getInputStream();
        String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return reply;
    }

    /** Publishes a car (奥迪A4L in 北京) with the pictures through /publish/publish; returns its car_id. */
    static String publish(User user, String price, String year, String... pictures) throws Exception {
        return publishIn(user, "110100", "北京", price, year, pictures);
    }

    static String publishIn(User user, String cityId, String city, String price, String year, String... pictures)
            throws Exception {
        StringBuilder images = new StringBuilder();
        for (String picture : pictures) {
            images.append(images.length() == 0 ? "" : ",").append('"').append(picture).append('"');
        }
        String form = "{\"cityId\":\"" + cityId + "\",\"city\":\"" + city + "\",\"brandId\":\"1\",\"seriesNameId\":\"101\",\"color\":\"1\","
                + "\"licenseYear\":\"" + year + "\",\"licenseMath\":\"5\",\"mileage\":\"3\",\"price\":\"" + price
                + "\",\"description\":\"一手车，无事故\",\"sourceImages\":[" + images + "]}";
        String reply = call(user, "POST", "/publish/publish", "data=" + URLEncoder.encode(form, "UTF-8"));
        assertTrue(reply, reply.contains("\"err_no\":\"0\""));
        List<JsonObject> cars = AppRun.server().store().carsPublishedBy(user.userId);
        return cars.get(cars.size() - 1).get("car_id").getAsString();
    }

    /** Starts the car detail as a car row does and waits until the car is shown. */
    static CarDetail openDetail(String carId, String transmitId) throws Exception {
        CarDetailFragment.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetail.class);
        intent.putExtra("car_item", new CarDetailIntentItem(carId, transmitId));
        CarDetail detail = (CarDetail) AppRun.launch(intent);
        waitForDetail();
        return detail;
    }

    static void waitForDetail() throws Exception {
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return CarDetailFragment.instance != null && CarDetailFragment.instance.carInfo != null
                        && CarDetailFragment.instance.commentDetail != null;
            }
        }));
        AppRun.idle(200);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The count shown in child 2 of an action (praise, comment, report), trimmed. */
    static String count(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(2)).getText().toString().trim();
    }

    // ------------------------------------------------------------------ the car detail

    @Test
    public void carRowInTheHomeListOpensItsDetail() throws Exception {
        User seller = AppRun.signIn("13940000001", "secret", "");
        publish(seller, "12.5", "2012");
        AppRun.signIn("13940000002", "secret", "");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        final ListView list = (ListView) ((FindCarFragment) main.homeFragment).carList.getLvCarList().getRefreshableView();
        AppRun.waitForText(list, "奥迪A4L");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains("奥迪A4L")) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                break;
            }
        }
        Intent started = AppRun.nextStarted();
        assertEquals(CarDetail.class.getName(), started.getComponent().getClassName());
        CarDetailFragment.instance = null;
        CarDetail detail = (CarDetail) AppRun.launch(started);
        waitForDetail();

        assertEquals("奥迪A4L", text(detail, R.id.car_detail_title));
        assertEquals("12.5", text(detail, R.id.car_detail_price));
        assertEquals("13940000001(个人)", text(detail, R.id.fdc_text_name));
        // the price report of the model in the city and the seller panel came with it
        AppRun.waitForText(detail.getWindow().getDecorView(), "北京奥迪奥迪A4L报价监测");
        AppRun.waitForText(detail.findViewById(R.id.car_detail_seller_layout), "13940000001");
    }

    // ------------------------------------------------------------------ the photo gallery

    @Test
    public void pictureOpensTheGalleryAndACarWithoutPicturesHasNoBanner() throws Exception {
        User seller = AppRun.signIn("13940000011", "secret", "");
        String host = "http://127.0.0.1:" + AppRun.server().getPort() + "/files/";
        String withPictures = publish(seller, "20", "2013", host + "a.jpg", host + "b.jpg");
        String without = publish(seller, "21", "2013");
        AppRun.signIn("13940000012", "secret", "");

        CarDetail detail = openDetail(withPictures, "0");
        ViewGroup top = (ViewGroup) detail.findViewById(R.id.car_detail_rootview);
        assertTrue(top.getChildAt(0) instanceof BannerView);
        ViewGroup pager = (ViewGroup) ((BannerView) top.getChildAt(0)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent gallery = AppRun.nextStarted();
        assertEquals(GalleryView.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getStringArrayListExtra("key_pictures").size());
        assertEquals(host + "b.jpg", gallery.getStringArrayListExtra("key_pictures").get(1));
        AppRun.launch(gallery);

        detail = openDetail(without, "0");
        top = (ViewGroup) detail.findViewById(R.id.car_detail_rootview);
        assertFalse(top.getChildAt(0) instanceof BannerView);
    }

    // ------------------------------------------------------------------ the original of a forwarded car

    @Test
    public void originalOfAForwardedCarShowsTheSellersCar() throws Exception {
        User seller = AppRun.signIn("13940000021", "secret", "");
        String carId = publish(seller, "30", "2014");
        User dealer = AppRun.signIn("13940000022", "secret", "转发车行");
        String reply = call(dealer, "POST", "/action/transmit_car", "car_id=" + carId
                + "&transmit_id=0&transmit_price=33&transmit_title=" + URLEncoder.encode("好车转发", "UTF-8")
                + "&transmit_remark=&transmit_external=1&city_ids=110100&friend_model=3");
        assertTrue(reply, reply.contains("external_url"));
        String transmitId = AppRun.server().store().carsPublishedBy(dealer.userId).get(0).get("transmit_id").getAsString();
        AppRun.signIn("13940000023", "secret", "");

        CarDetail detail = openDetail(carId, transmitId);
        assertEquals("好车转发", text(detail, R.id.car_detail_title));
        Navigator.openCarDetailOriginal(detail, carId, transmitId);
        CarDetailFragment.instance = null;
        Activity original = AppRun.launch(AppRun.nextStarted());
        assertTrue(original instanceof CarDetail_Original);
        waitForDetail();
        assertEquals("奥迪A4L", text(original, R.id.car_detail_title));
        assertEquals("30", text(original, R.id.car_detail_price));
    }

    // ------------------------------------------------------------------ the market curve

    @Test
    public void curveShowsTheModelsDailyPublicationsInTheCity() throws Exception {
        User seller = AppRun.signIn("13940000031", "secret", "");
        String carId = publishIn(seller, "310100", "上海", "18", "2003");
        AppRun.signIn("13940000032", "secret", "");
        CarDetail detail = openDetail(carId, "0");
        detail.findViewById(R.id.car_history).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(CarCurve.class.getName(), started.getComponent().getClassName());
        final CarCurve curve = (CarCurve) AppRun.launch(started);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(curve, R.id.ac_text_endtime).length() > 0;
            }
        }));
        // touch today's column (the last of 15) and draw: the counts of that day are shown
        View chart = curve.findViewById(R.id.car_details_curve);
        chart.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 750, 300);
        Canvas canvas = new Canvas(Bitmap.createBitmap(750, 300, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 745, 100, 0));
        chart.draw(canvas);
        String city = text(curve, R.id.txt1);
        assertTrue(city, city.startsWith("上海") && city.contains("发布的奥迪A4L数量："));
        assertEquals("其中，2003年的有：1", text(curve, R.id.txt2));
    }

    // ------------------------------------------------------------------ the publish history

    @Test
    public void publishHistoryRowOpensTheSourcePageAndIsReported() throws Exception {
        User seller = AppRun.signIn("13940000041", "secret", "");
        String carId = publish(seller, "16", "2015");
        User buyer = AppRun.signIn("13940000042", "secret", "");
        CarDetail detail = openDetail(carId, "0");
        detail.findViewById(R.id.fdc_linear_report_decelerate).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(CarReleaseHistory.class.getName(), started.getComponent().getClassName());
        CarReleaseHistory history = (CarReleaseHistory) AppRun.launch(started);
        final ListView list = (ListView) history.findViewById(R.id.history_listview);
        AppRun.waitForText(list, "二手车圈子 13940000041 发布");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent web = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("key_viewview_url").endsWith("/car/page/" + carId));
        final String buyerId = buyer.userId;
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().userActions(buyerId).size() == 1;
            }
        }));
        JsonObject browse = AppRun.server().store().userActions(buyerId).get(0);
        assertEquals("/useraction/browse_origin_url_v2", browse.get("path").getAsString());
        assertEquals(carId, browse.get("car_id").getAsString());
    }

    // ------------------------------------------------------------------ praise and comments on a car

    @Test
    public void praiseIsShownOnceEvenWhenTappedTwice() throws Exception {
        User seller = AppRun.signIn("13940000051", "secret", "");
        String carId = publish(seller, "15", "2012");
        AppRun.signIn("13940000052", "secret", "");
        CarDetail detail = openDetail(carId, "0");
        detail.findViewById(R.id.detail_praise).performClick();
        AppRun.waitForText(detail.findViewById(R.id.join_comment_layout), "13940000052");
        assertEquals("1", count(detail, R.id.detail_praise));

        detail.findViewById(R.id.detail_praise).performClick();
        AppRun.waitForToast("您已点赞");
        // the server kept one praise: a new visit shows one
        detail = openDetail(carId, "0");
        assertEquals("1", count(detail, R.id.detail_praise));
    }

    @Test
    public void commentIsShownAndKeptButAnEmptyOneIsRefused() throws Exception {
        User seller = AppRun.signIn("13940000061", "secret", "");
        String carId = publish(seller, "15", "2012");
        AppRun.signIn("13940000062", "secret", "");
        CarDetail detail = openDetail(carId, "0");
        detail.findViewById(R.id.detail_comment).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.car_detail_input_layout).getVisibility());
        ((EditText) detail.findViewById(R.id.join_input_edit)).setText("价格能谈吗");
        detail.findViewById(R.id.join_input_button).performClick();
        AppRun.waitForText(detail.findViewById(R.id.join_comment_layout), "13940000062：价格能谈吗");

        detail.findViewById(R.id.detail_comment).performClick();
        ((EditText) detail.findViewById(R.id.join_input_edit)).setText("");
        detail.findViewById(R.id.join_input_button).performClick();
        AppRun.idle(1000);
        assertEquals("1", count(detail, R.id.detail_comment));

        detail = openDetail(carId, "0");
        assertEquals("1", count(detail, R.id.detail_comment));
        AppRun.waitForText(detail.findViewById(R.id.join_comment_layout), "13940000062：价格能谈吗");
    }

    // ------------------------------------------------------------------ reporting a car

    @Test
    public void reportReasonIsSentAndCounted() throws Exception {
        User seller = AppRun.signIn("13940000071", "secret", "");
        String carId = publish(seller, "15", "2012");
        AppRun.signIn("13940000072", "secret", "");
        CarDetail detail = openDetail(carId, "0");
        assertEquals("0", count(detail, R.id.detail_report));
        detail.findViewById(R.id.detail_report).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        assertFalse(popup.isShowing());
        AppRun.waitForToast("举报成功");
        assertEquals("1", count(detail, R.id.detail_report));
        assertEquals("1", count(openDetail(carId, "0"), R.id.detail_report));
    }

    // ------------------------------------------------------------------ favouriting a car

    @Test
    public void favouriteIsStoredAndShownOnTheNextVisit() throws Exception {
        User seller = AppRun.signIn("13940000081", "secret", "");
        String carId = publish(seller, "15", "2012");
        final User buyer = AppRun.signIn("13940000082", "secret", "");
        CarDetail detail = openDetail(carId, "0");
        ViewGroup collect = (ViewGroup) detail.findViewById(R.id.collectlayout);
        collect.performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().favouriteIds(buyer.userId).size() == 1;
            }
        }));
        AppRun.idle(300);
        assertEquals("已收藏", ((TextView) collect.getChildAt(1)).getText().toString());
        assertFalse(collect.hasOnClickListeners());

        detail = openDetail(carId, "0");
        assertEquals("已收藏", ((TextView) ((ViewGroup) detail.findViewById(R.id.collectlayout)).getChildAt(1)).getText().toString());
    }

    // ------------------------------------------------------------------ the car's source web page

    @Test
    public void sourcePageOpensInTheWebView() throws Exception {
        User seller = AppRun.signIn("13940000091", "secret", "");
        String carId = publish(seller, "15", "2012");
        AppRun.signIn("13940000092", "secret", "");
        CarDetail detail = openDetail(carId, "0");
        detail.findViewById(R.id.car_detail_origin_website).performClick();
        Intent web = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("奥迪A4L", web.getStringExtra("key_webview_title"));
        String url = web.getStringExtra("key_viewview_url");
        InputStream in = new URL(url).openStream();
        String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        assertTrue(page, page.contains("<h1>奥迪A4L</h1>") && page.contains("一手车，无事故"));
        AppRun.launch(web);
    }
}
