package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.view.activity.AllCar;
import com.norrevo.csyj.view.activity.AttentionSetting;
import com.norrevo.csyj.view.activity.BrandSetting;
import com.norrevo.csyj.view.activity.CitySetting;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.PriceSetting;
import com.norrevo.csyj.view.activity.SearchActivity;
import com.norrevo.csyj.view.activity.SearchResult;
import com.norrevo.csyj.view.cardetail.FindCarFragment;
import com.norrevo.csyj.view.widget.common.ExRefishView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Car lists, search, filters, subscriptions, favourites, friends' and my published cars. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    static final String NO_MORE = "没有更多的数据，您喝杯水再试试吧！";
    static final String THIS_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    static final String LAST_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 3);

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    /** Publishes a car for the user through the stand-in's /publish/publish, as the publish form does; returns its car_id. */
    static String publish(User user, String brandId, String seriesId, String cityId, String city, String price,
            String year) throws Exception {
        String form = "{\"cityId\":\"" + cityId + "\",\"city\":\"" + city + "\",\"brandId\":\"" + brandId
                + "\",\"seriesNameId\":\"" + seriesId + "\",\"color\":\"1\",\"licenseYear\":\"" + year
                + "\",\"licenseMath\":\"5\",\"mileage\":\"3\",\"price\":\"" + price + "\"}";
        String url = "http://127.0.0.1:" + AppRun.server().getPort() + "/up_to_date/csyj/publish/publish?user_id="
                + user.userId + "&auth_code=" + user.authCode + "&data=" + URLEncoder.encode(form, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        InputStream in = connection.getInputStream();
        String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        assertTrue(reply, reply.contains("\"err_no\":\"0\""));
        List<com.google.gson.JsonObject> cars = AppRun.server().store().carsPublishedBy(user.userId);
        return cars.get(cars.size() - 1).get("car_id").getAsString();
    }

    /** Waits until the list shows the number of rows. */
    static void waitForRows(final ListView list, final int rows) throws Exception {
        assertTrue("rows: " + list.getAdapter().getCount(), AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows;
            }
        }));
    }

    /** Clicks the nearest clickable view around the text. */
    static void click(View root, String text) {
        View view = AppRun.withText(root, text);
        assertNotNull(text + " not in " + AppRun.texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Drags the list up from its last row as a finger does to load the next page. */
    static void pullUp(PullToRefreshListView pull) {
        ListView list = (ListView) pull.getRefreshableView();
        list.setSelection(list.getAdapter().getCount() - 1);
        AppRun.idle(200);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() - 5;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** Ticks the select box of the list row that shows the text (edit mode). */
    static void tickRow(View root, String text) {
        View row = AppRun.withText(root, text);
        assertNotNull(text + " not in " + AppRun.texts(root), row);
        while (row.findViewById(R.id.icl_img_select) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.icl_img_select).performClick();
    }

    /** Swipes the list row that shows the text to the left and taps the delete item of its menu. */
    static void swipeDelete(ListView list, String text) {
        View row = AppRun.withText(list, text);
        assertNotNull(text + " not in " + AppRun.texts(list), row);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float w = list.getWidth();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w - 20 - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, w - 420, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 350, MotionEvent.ACTION_UP, w - 10, y, 0));
    }

    static Main openMain() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    // ------------------------------------------------------------------ the home car list and its filters

    @Test
    public void homeListShowsTheNewestCarsAndTheCityFilterNarrowsThem() throws Exception {
        User seller = AppRun.signIn("13930000001", "secret", "一号车行");
        publish(seller, "1", "101", "440100", "广州", "20", LAST_YEAR);
        publish(seller, "2", "201", "440300", "深圳", "30", THIS_YEAR);
        AppRun.signIn("13930000002", "secret", "二号车行");
        Main main = openMain();
        FindCarFragment home = (FindCarFragment) main.homeFragment;
        final ListView list = (ListView) home.carList.getLvCarList().getRefreshableView();
        AppRun.waitForText(list, "奥迪A4L");
        AppRun.waitForText(list, "宝马3系");

        ((ViewGroup) home.navigationBar.getChildAt(0)).getChildAt(0).performClick();
        AppRun.waitForText(home.cityFilter, "广东");
        click(home.cityFilter, "广东");
        AppRun.waitForText(home.cityFilter.findViewById(R.id.area_filter_city_listview), "深圳");
        click(home.cityFilter.findViewById(R.id.area_filter_city_listview), "深圳");
        ((View) home.cityFilter.getParent()).findViewById(R.id.wl_roundAngle_comform).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !AppRun.texts(list).contains("广州");
            }
        }));
        assertTrue(AppRun.texts(list).contains("宝马3系"));
        assertTrue(AppRun.texts(home.navigationBar).contains("深圳"));
    }

    @Test
    public void homeBrandFilterOpensTheBrandsSeriesAndKeepsOnlyThatSeries() throws Exception {
        User seller = AppRun.signIn("13930000003", "secret", "一号车行");
        publish(seller, "1", "102", "440100", "广州", "35", THIS_YEAR);
        publish(seller, "6", "601", "440100", "广州", "16", THIS_YEAR);
        Main main = openMain();
        FindCarFragment home = (FindCarFragment) main.homeFragment;
        final ListView list = (ListView) home.carList.getLvCarList().getRefreshableView();
        AppRun.waitForText(list, "帕萨特");

        ((ViewGroup) home.navigationBar.getChildAt(1)).getChildAt(0).performClick();
        AppRun.waitForText(home.brandFilter, "奥迪");
        click(home.brandFilter, "奥迪");
        View series = home.brandFilter.findViewById(R.id.series_filter_listview);
        AppRun.waitForText(series, "奥迪A6L");
        click(series, "奥迪A6L");
        ((View) home.brandFilter.getParent()).findViewById(R.id.wl_roundAngle_comform).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !AppRun.texts(list).contains("帕萨特");
            }
        }));
        assertTrue(AppRun.texts(list).contains("奥迪A6L"));
        assertTrue(AppRun.texts(home.navigationBar).contains("奥迪A6L"));
    }

    // ------------------------------------------------------------------ the all-cars list

    @Test
    public void allCarsFromTheHomeTitleListsPersonalSellersOnly() throws Exception {
        User person = AppRun.signIn("13930000011", "secret", "");
        publish(person, "6", "603", "440100", "广州", "9", THIS_YEAR);
        User dealer = AppRun.signIn("13930000012", "secret", "车行");
        publish(dealer, "6", "602", "440100", "广州", "15", THIS_YEAR);
        Main main = openMain();
        AppRun.idle(300);
        click(main.getWindow().getDecorView(), "车源");
        Intent next = AppRun.nextStarted();
        assertEquals(AllCar.class.getName(), next.getComponent().getClassName());

        Activity all = AppRun.launch(next);
        ListView list = (ListView) ((ExRefishView) all.findViewById(R.id.view_carlist_lv)).getRefreshableView();
        AppRun.waitForText(list, "高尔夫");
        assertFalse(AppRun.texts(list).contains("迈腾"));
    }

    @Test
    public void allCarsTakesOverTheCityChosenOnTheHomeList() throws Exception {
        User seller = AppRun.signIn("13930000013", "secret", "");
        publish(seller, "4", "401", "440100", "广州", "7", THIS_YEAR);
        publish(seller, "4", "402", "440300", "深圳", "8", THIS_YEAR);
        Main main = openMain();
        FindCarFragment home = (FindCarFragment) main.homeFragment;
        ((ViewGroup) home.navigationBar.getChildAt(0)).getChildAt(0).performClick();
        AppRun.waitForText(home.cityFilter, "广东");
        click(home.cityFilter, "广东");
        AppRun.waitForText(home.cityFilter.findViewById(R.id.area_filter_city_listview), "深圳");
        click(home.cityFilter.findViewById(R.id.area_filter_city_listview), "深圳");
        ((View) home.cityFilter.getParent()).findViewById(R.id.wl_roundAngle_comform).performClick();
        AppRun.idle(300);

        Activity all = Robolectric.buildActivity(AllCar.class).setup().get();
        ListView list = (ListView) ((ExRefishView) all.findViewById(R.id.view_carlist_lv)).getRefreshableView();
        AppRun.waitForText(list, "英朗");
        assertFalse(AppRun.texts(list).contains("广州"));
        assertTrue(AppRun.texts(all.findViewById(R.id.widget_search_car_top_bar)).contains("深圳"));
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchingASeriesShowsOnlyItsCars() throws Exception {
        User seller = AppRun.signIn("13930000021", "secret", "车行");
        publish(seller, "7", "701", "310100", "上海", "8", THIS_YEAR);
        publish(seller, "7", "702", "310100", "上海", "18", THIS_YEAR);
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        typeKeyword(search, "凯美");
        search.findViewById(R.id.activity_search_car_search_btn).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(SearchResult.class.getName(), next.getComponent().getClassName());

        Activity result = AppRun.launch(next);
        ListView list = (ListView) ((ExRefishView) result.findViewById(R.id.view_carlist_lv)).getRefreshableView();
        AppRun.waitForText(list, "凯美瑞");
        assertFalse(AppRun.texts(list).contains("卡罗拉"));
    }

    @Test
    public void seriesSuggestionsIgnoreTheCaseOfTheTypedLetters() throws Exception {
        AppRun.signIn("13930000023", "secret", "车行");
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final ListAdapter suggestions = typeKeyword(search, "cr").getAdapter();
        final int[] shown = {-1};
        ((Filterable) suggestions).getFilter().filter("cr", new Filter.FilterListener() {
            public void onFilterComplete(int count) {
                shown[0] = count;
            }
        });
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown[0] >= 0;
            }
        }));
        assertEquals(1, shown[0]);
        assertEquals("CR-V", ((SeriesEntity) suggestions.getItem(0)).getName());
    }

    @Test
    public void aKeywordWithNoSeriesIsSearchedWithoutTheSeriesTypedBefore() throws Exception {
        AppRun.signIn("13930000024", "secret", "车行");
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        typeKeyword(search, "凯美");
        typeKeyword(search, "白色");
        search.findViewById(R.id.activity_search_car_search_btn).performClick();
        Map<?, ?> params = (Map<?, ?>) AppRun.nextStarted().getSerializableExtra("Framge_SearchResultTag");
        assertFalse(params.containsKey("series_id"));
    }

    /** The search screen's keyword field, once the suggestions for the typed text have loaded. */
    private static AutoCompleteTextView typeKeyword(Activity search, String text) {
        AutoCompleteTextView input = (AutoCompleteTextView) search.findViewById(R.id.activity_search_series_key);
        input.setText(text);
        AppRun.idle(1500);
        return input;
    }

    @Test
    public void emptySearchListsCarsOfEverySeries() throws Exception {
        User seller = AppRun.signIn("13930000022", "secret", "车行");
        publish(seller, "3", "302", "310100", "上海", "28", THIS_YEAR);
        publish(seller, "5", "503", "310100", "上海", "19", THIS_YEAR);
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRun.idle(300);
        search.findViewById(R.id.activity_search_car_search_btn).performClick();
        Activity result = AppRun.launch(AppRun.nextStarted());
        ListView list = (ListView) ((ExRefishView) result.findViewById(R.id.view_carlist_lv)).getRefreshableView();
        AppRun.waitForText(list, "奔驰E级");
        AppRun.waitForText(list, "CR-V");
    }

    @Test
    public void searchWithoutMatchingCarsSaysThereAreNoMore() throws Exception {
        AppRun.signIn("13930000031", "secret", "车行");
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((AutoCompleteTextView) search.findViewById(R.id.activity_search_series_key)).setText("奥迪Q5");
        AppRun.idle(1500);
        search.findViewById(R.id.activity_search_car_search_btn).performClick();
        Activity result = AppRun.launch(AppRun.nextStarted());
        AppRun.waitForToast(NO_MORE);
        ListView list = (ListView) ((ExRefishView) result.findViewById(R.id.view_carlist_lv)).getRefreshableView();
        assertEquals(Collections.emptyList(), AppRun.texts(list));
    }

    // ------------------------------------------------------------------ the subscription overview

    @Test
    public void attentionSettingListsTheSubscriptionsAndDeletesOne() throws Exception {
        User user = AppRun.signIn("13930000041", "secret", "车行");
        subscribeCity(user, "440000", "440300");
        Main main = openMain();
        AppRun.idle(300);
        click(main.getWindow().getDecorView(), "关注");
        Intent next = AppRun.nextStarted();
        assertEquals(AttentionSetting.class.getName(), next.getComponent().getClassName());

        Activity attention = AppRun.launch(next);
        View tags = attention.findViewById(R.id.tagview);
        AppRun.waitForText(tags, "深圳");
        // 地区 opens the city setting and paints the area group blue, its header too
        attention.findViewById(R.id.attention_setting_city_btn).performClick();
        assertEquals(CitySetting.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertEquals(0xff00a9ec, ((TextView) AppRun.withText(tags, "关注区域")).getCurrentTextColor());
        View tag = (View) AppRun.withText(tags, "深圳").getParent();
        tag.findViewById(R.id.item_setting_delete_icon).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !AppRun.texts(tags).contains("深圳");
            }
        }));
        assertTrue(AppRun.server().store().subscribed(user.userId).get(0).isEmpty());
    }

    /** Subscribes the user to the city through the stand-in's /subscribe/update_config. */
    static void subscribeCity(User user, String province, String city) throws Exception {
        String url = "http://127.0.0.1:" + AppRun.server().getPort() + "/up_to_date/csyj/subscribe/update_config?user_id="
                + user.userId + "&auth_code=" + user.authCode + "&config_type=8&p_geo_code=" + province + "&id=" + city;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.getInputStream().close();
    }

    /** Opens the two-level setting screen and the group's items, once they show the item. */
    private static Activity openGroup(Class<? extends Activity> screen, String group, String item) throws Exception {
        Activity setting = Robolectric.buildActivity(screen).setup().get();
        View root = setting.getWindow().getDecorView();
        AppRun.waitForText(root, group);
        click(root, group);
        AppRun.waitForText(setting.findViewById(R.id.widget_second_list_view), item);
        return setting;
    }

    /** Opens the two-level setting screen, ticks the item under the group and commits. */
    private static void tickAndCommit(Class<? extends Activity> screen, String group, String item) throws Exception {
        Activity setting = openGroup(screen, group, item);
        click(setting.findViewById(R.id.widget_second_list_view), item);
        setting.findViewById(R.id.bottom_commit).performClick();
    }

    // ------------------------------------------------------------------ city subscriptions

    @Test
    public void citySettingSubscribesTheTickedCities() throws Exception {
        User user = AppRun.signIn("13930000051", "secret", "车行");
        tickAndCommit(CitySetting.class, "广东", "深圳");
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().subscribed(user.userId).get(0).contains("440300");
            }
        }));
        assertEquals(1, AppRun.server().store().subscribed(user.userId).get(0).size());
    }

    @Test
    public void commitWithNothingChangedClosesTheSettingScreen() throws Exception {
        User user = AppRun.signIn("13930000052", "secret", "车行");
        subscribeCity(user, "440000", "440300");
        AppRun.call(user, "/subscribe/update_config", "config_type=2&brand_id=2&id=202");
        Activity cities = openGroup(CitySetting.class, "广东", "深圳");
        cities.findViewById(R.id.bottom_commit).performClick();
        assertTrue(cities.isFinishing());
        Activity brands = openGroup(BrandSetting.class, "宝马", "宝马5系");
        brands.findViewById(R.id.bottom_commit).performClick();
        assertTrue(brands.isFinishing());
    }

    // ------------------------------------------------------------------ brand and series subscriptions

    @Test
    public void brandSettingSubscribesTheTickedSeries() throws Exception {
        User user = AppRun.signIn("13930000061", "secret", "车行");
        tickAndCommit(BrandSetting.class, "宝马", "宝马5系");
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().subscribed(user.userId).get(1).contains("202");
            }
        }));
        assertEquals(1, AppRun.server().store().subscribed(user.userId).get(1).size());
    }

    // ------------------------------------------------------------------ price-range subscriptions

    @Test
    public void priceSettingSubscribesTheChosenRange() throws Exception {
        User user = AppRun.signIn("13930000071", "secret", "车行");
        Activity attention = Robolectric.buildActivity(AttentionSetting.class).setup().get();
        attention.findViewById(R.id.attention_setting_price_btn).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(PriceSetting.class.getName(), next.getComponent().getClassName());

        Activity price = AppRun.launch(next);
        View root = price.getWindow().getDecorView();
        AppRun.waitForText(root, "10-20万");
        click(root, "10-20万");
        price.findViewById(R.id.wl_roundAngle_comform).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return price.isFinishing();
            }
        }));
        assertEquals(1, AppRun.server().store().subscribed(user.userId).get(2).size());
    }

    // ------------------------------------------------------------------ friends' cars

    @Test
    public void friendsCarsShowOnlyTheFriendsCars() throws Exception {
        User friend = AppRun.signIn("13930000081", "secret", "好友车行");
        publish(friend, "8", "801", "110100", "北京", "11", THIS_YEAR);
        User stranger = AppRun.signIn("13930000082", "secret", "陌生车行");
        publish(stranger, "8", "802", "110100", "北京", "21", THIS_YEAR);
        User user = AppRun.signIn("13930000083", "secret", "车行");
        AppRun.server().store().makeFriends(user.userId, friend.userId);
        Main main = openMain();
        main.tabGroup.getChildAt(2).performClick();
        AppRun.idle(300);
        main.findViewById(R.id.circle_layout2).performClick();
        final View content = main.findViewById(R.id.circle_content);
        AppRun.waitForText(content, "轩逸");
        assertFalse(AppRun.texts(content).contains("天籁"));
    }

    // ------------------------------------------------------------------ favourite cars

    @Test
    public void favouritesAreListedAndDeletedBySwipeAndByTicking() throws Exception {
        User seller = AppRun.signIn("13930000091", "secret", "车行");
        String first = publish(seller, "5", "501", "440100", "广州", "12", THIS_YEAR);
        String second = publish(seller, "5", "502", "440100", "广州", "13", THIS_YEAR);
        String third = publish(seller, "2", "203", "440100", "广州", "14", THIS_YEAR);
        final User user = AppRun.signIn("13930000092", "secret", "车行");
        AppRun.server().store().addFavourite(user.userId, first, "0");
        AppRun.server().store().addFavourite(user.userId, second, "0");
        final String kept = AppRun.server().store().addFavourite(user.userId, third, "0");
        Main main = openMain();
        main.tabGroup.getChildAt(3).performClick();
        AppRun.idle(300);
        main.findViewById(R.id.circle_layout2).performClick();
        final View content = main.findViewById(R.id.fragment_mysite_content);
        AppRun.waitForText(content, "雅阁");
        AppRun.waitForText(content, "思域");
        AppRun.waitForText(content, "宝马X1");

        swipeDelete((ListView) ((ExRefishView) content.findViewById(R.id.view_carlist_lv)).getRefreshableView(), "思域");
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !AppRun.texts(content).contains("思域");
            }
        }));
        content.findViewById(R.id.fmm_linear_delete).performClick();
        tickRow(content, "雅阁");
        content.findViewById(R.id.fmm_text_confirm_delete).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().favouriteIds(user.userId).equals(Arrays.asList(kept));
            }
        }));
    }

    // ------------------------------------------------------------------ my published cars

    @Test
    public void myPublishedCarsPageUntilNoMoreAndOneGoesOffLineBySwipe() throws Exception {
        User user = AppRun.signIn("13930000101", "secret", "车行");
        String[] ids = new String[12];
        for (int i = 0; i < 12; i++) {
            ids[i] = publish(user, "3", "301", "440100", "广州", String.valueOf(10 + i), THIS_YEAR);
        }
        Main main = openMain();
        main.tabGroup.getChildAt(3).performClick();
        AppRun.idle(300);
        main.findViewById(R.id.circle_layout3).performClick();
        AppRun.idle(300);
        View content = main.findViewById(R.id.fragment_mysite_content);
        ExRefishView pull = (ExRefishView) content.findViewById(R.id.view_carlist_lv);
        ListView list = (ListView) pull.getRefreshableView();
        waitForRows(list, 10);
        pullUp(pull);
        waitForRows(list, 12);
        pullUp(pull);
        AppRun.waitForToast(NO_MORE);

        list.setSelection(0);
        AppRun.idle(200);
        swipeDelete(list, "20");
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().carsPublishedBy(user.userId).get(10).get("is_offline").getAsString().equals("1");
            }
        }));
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(
                AppRun.server().store().carsPublishedBy(user.userId).get(0).get("is_offline").getAsString(),
                AppRun.server().store().carsPublishedBy(user.userId).get(11).get("is_offline").getAsString()));
    }
}
