package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonObject;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.util2.DynamicPushCache;
import com.norrevo.csyj.view.activity.ChatView;
import com.norrevo.csyj.view.activity.DynamicPushMessageDetail;
import com.norrevo.csyj.view.activity.DynamicPushMessageList;
import com.norrevo.csyj.view.activity.EnquiryDetails;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.Purchase_Details;
import com.norrevo.csyj.view.activity.TransmitSelectContact;
import com.norrevo.csyj.view.cardetail.DynamicListFragment;
import com.norrevo.csyj.view.view.BannerView2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The circle feed (browse, comment, praise, forward, chat and call), the push list, enquiry and buy-request detail. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private static int phone = (int) (System.currentTimeMillis() % 7000);

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void reset() throws Exception {
        AccessStore.getInstance(RuntimeEnvironment.getApplication()).setAccessInfo(null);
        Main.isActive = false;
        DynamicPushCache.clearDynamicPush();
    }

    private static User newUser() throws Exception {
        phone++;
        return AppRun.signIn("1392" + String.format("%07d", phone), "secret1", "车行" + phone);
    }



    /** The buy request PublishBuyInfo sends, for the friend. */
    private static void postDemand(User from, User to, String remark) throws Exception {
        JsonObject reply = AppRun.call(from, "/action/demand", "remark=" + URLEncoder.encode(remark, "UTF-8")
                + "&emissions=2.0&contains_transmit=1&min_licence_year=2010&max_licence_year=infinite"
                + "&min_mileage=infinite&max_mileage=10&min_price=5&max_price=10&emission_standard_id=&brand_id=&series_id="
                + "&geo_code=&friend_ids=" + to.userId + "&friend_group_ids=");
        assertEquals("0", reply.get("err_no").getAsString());
    }

    /** Main with the circle tab and its feed tab chosen, once the feed shows the rows. */
    private static Main openFeed(User user, final int rows) throws Exception {
        AppRun.onDevice(user);
        final Main main = Robolectric.buildActivity(Main.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(2).performClick();
        AppRun.idle(200);
        main.findViewById(R.id.circle_layout1).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                ListView list = feed(main);
                return list != null && list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows;
            }
        }));
        AppRun.idle(300);
        return main;
    }

    private static ListView feed(Main main) {
        View view = main.findViewById(R.id.dynamic_listview);
        return view == null ? null : (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView) view).getRefreshableView();
    }

    /** The feed row (adapter index) as the list draws it. */
    private static View row(Main main, int index) {
        ListView list = feed(main);
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    /** The feed row (adapter index) as the list shows it on the screen. */
    private static View shownRow(Main main, int index) {
        ListView list = feed(main);
        int position = index + list.getHeaderViewsCount();
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            AppRun.idle(100);
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Number of feed rows (without the list's headers). */
    private static int rows(Main main) {
        ListView list = feed(main);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the row's menu button and returns the popup's content. */
    private static View menu(Main main, int index) {
        shownRow(main, index).findViewById(R.id.bottom_right_img).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The enquiry InquiryView sends about a described car, for the friend. */
    private static void postEnquiry(User from, User to, String remark) throws Exception {
        JsonObject reply = AppRun.call(from, "/action/enquiry", "color_id=1&emission_standard_id=&brand_id=1&series_id=101"
                + "&licence_addr=440100&licence_date=2015-05&emissions=1.8&mileage=5&remark="
                + URLEncoder.encode(remark, "UTF-8") + "&friend_ids=" + to.userId + "&friend_group_ids=");
        assertEquals("0", reply.get("err_no").getAsString());
    }

    /** A car published through /publish/publish, as the publish form sends it. */
    private static void publishCar(User user) throws Exception {
        String form = "{\"cityId\":\"440100\",\"city\":\"广州\",\"brandId\":\"1\",\"seriesNameId\":\"101\",\"color\":\"1\","
                + "\"licenseYear\":\"2015\",\"licenseMath\":\"5\",\"mileage\":\"3\",\"price\":\"20\"}";
        JsonObject reply = AppRun.call(user, "/publish/publish", "data=" + URLEncoder.encode(form, "UTF-8"));
        assertEquals("0", reply.get("err_no").getAsString());
    }

    private static JsonObject detail(List<JsonObject> actions) {
        assertEquals(1, actions.size());
        return actions.get(0).getAsJsonObject("detail");
    }

    // ------------------------------------------------------------------ browse the feed

    @Test
    public void feedShowsTheBuyRequestsOfFriendsWithTheTopAds() throws Exception {
        User viewer = newUser();
        User friend = newUser();
        User stranger = newUser();
        AppRun.server().store().makeFriends(viewer.userId, friend.userId);
        AppRun.server().store().addAd("csyj_action_list_top", "车商云集", "", null);
        postDemand(friend, viewer, "求购一台奥迪");
        postDemand(stranger, friend, "求购一台宝马");

        Main main = openFeed(viewer, 1);
        AppRun.idle(500);
        assertEquals(1, rows(main));
        View row = row(main, 0);
        assertNotNull(AppRun.withText(row, "求购一台奥迪"));
        assertNotNull(AppRun.withText(row, friend.name));
        assertNotNull(banner(main));
    }

    @Test
    public void bannerTurnsOnFromThePageTheUserSwipedTo() throws Exception {
        User viewer = newUser();
        User friend = newUser();
        AppRun.server().store().makeFriends(viewer.userId, friend.userId);
        AppRun.server().store().addAd("csyj_action_list_top", "车商云集", "", null);
        AppRun.server().store().addAd("csyj_action_list_top", "二手车", "", null);
        postDemand(friend, viewer, "求购一台奥迪");

        final BannerView2 banner = banner(openFeed(viewer, 1));
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The dots show once the images are in, and the auto-scroll starts 2 s later.
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getChildAt(1).getVisibility() == View.VISIBLE;
            }
        }));
        AppRun.idle(1000);
        // The auto-scroll is held, then the user swipes to the other page.
        banner.stopAutoScroll();
        AppRun.idle(100);
        int ticked = pager.getCurrentItem();
        pager.setCurrentItem(1 - ticked);
        // The next tick turns on from the swiped page.
        banner.startAutoScroll();
        AppRun.idle(300);
        banner.stopAutoScroll();
        assertEquals(ticked, pager.getCurrentItem());
    }

    /** The ads banner at the head of the feed, or null. */
    private static BannerView2 banner(Main main) {
        ListView list = feed(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof BannerView2) {
                return (BannerView2) list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() throws Exception {
        User viewer = newUser();
        User friend = newUser();
        AppRun.server().store().makeFriends(viewer.userId, friend.userId);
        for (int i = 0; i < 12; i++) {
            postDemand(friend, viewer, "求购" + i);
        }

        final Main main = openFeed(viewer, 10);
        assertEquals(10, rows(main));
        assertNotNull(AppRun.withText(row(main, 0), "求购11"));
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.dynamic_listview);
        DynamicListFragment.instance.onPullUpToRefresh(pull);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return rows(main) == 12;
            }
        }));
        assertNotNull(AppRun.withText(row(main, 11), "求购0"));

        DynamicListFragment.instance.onPullUpToRefresh(pull);
        AppRun.waitForToast("没有更多的数据，您喝杯水再试试吧！");
        assertEquals(12, rows(main));
    }

    @Test
    public void pullingUpAnEmptyFeedEndsTheRefresh() throws Exception {
        Main main = openFeed(newUser(), 0);
        AppRun.idle(1000);
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.dynamic_listview);
        CarsTest.pullUp(pull);
        AppRun.idle(500);
        assertEquals(0, rows(main));
        assertFalse(pull.isRefreshing());
    }

    // ------------------------------------------------------------------ comment, praise, forward

    @Test
    public void commentOnAFriendsCarIsSentAndShownButAnEmptyOneIsNot() throws Exception {
        User viewer = newUser();
        User seller = newUser();
        AppRun.server().store().makeFriends(viewer.userId, seller.userId);
        publishCar(seller);

        final Main main = openFeed(viewer, 1);
        menu(main, 0).findViewById(R.id.publish_pop_comment_layout).performClick();
        shownRow(main, 0).findViewById(R.id.join_input_button).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        menu(main, 0).findViewById(R.id.publish_pop_comment_layout).performClick();
        ((EditText) shownRow(main, 0).findViewById(R.id.join_input_edit)).setText("车况不错");
        shownRow(main, 0).findViewById(R.id.join_input_button).performClick();
        AppRun.waitForToast("评论成功!");
        JsonObject comment = detail(AppRun.server().store().actionsBy(seller.userId, "4"))
                .getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("车况不错", comment.get("content").getAsString());
        assertEquals(viewer.userId, comment.get("speaker_friend_id").getAsString());
        AppRun.idle(200);
        assertTrue(AppRun.texts(shownRow(main, 0)).contains(viewer.name + "：车况不错"));
    }

    @Test
    public void praiseOnAFriendsCarIsSentAndListsThePraiser() throws Exception {
        User viewer = newUser();
        User seller = newUser();
        AppRun.server().store().makeFriends(viewer.userId, seller.userId);
        publishCar(seller);

        final Main main = openFeed(viewer, 1);
        menu(main, 0).findViewById(R.id.publish_pop_praise_layout).performClick();
        AppRun.waitForToast("赞成功!");
        JsonObject detail = detail(AppRun.server().store().actionsBy(seller.userId, "4"));
        assertEquals(viewer.userId, detail.getAsJsonArray("praise_friends").get(0).getAsJsonObject()
                .get("friend_id").getAsString());
        AppRun.idle(200);
        assertTrue(AppRun.texts(shownRow(main, 0)).contains(viewer.name));
    }

    @Test
    public void forwardedBuyRequestReachesTheChosenFriend() throws Exception {
        User viewer = newUser();
        User buyer = newUser();
        User other = newUser();
        AppRun.server().store().makeFriends(viewer.userId, buyer.userId);
        postDemand(buyer, viewer, "求购一台奥迪");

        final Main main = openFeed(viewer, 1);
        menu(main, 0).findViewById(R.id.pop_transmit_layout).performClick();
        Intent contacts = AppRun.nextForResult(main, TransmitSelectContact.class.getName());
        shadowOf(main).receiveResult(contacts, 250, AppRun.chosen(other));
        AppRun.waitForToast("转发成功！");
        List<JsonObject> forwards = AppRun.server().store().actionsBy(viewer.userId, "12");
        assertEquals(1, forwards.size());
        assertEquals(other.userId, forwards.get(0).getAsJsonArray("receiver_ids").get(0).getAsString());
        assertEquals("求购一台奥迪", forwards.get(0).getAsJsonObject("detail").get("content").getAsString());
        assertEquals(viewer.userId, detail(AppRun.server().store().actionsBy(buyer.userId, "2"))
                .getAsJsonArray("share_friend").get(0).getAsJsonObject().get("friend_id").getAsString());
        AppRun.idle(200);
        assertTrue(AppRun.texts(shownRow(main, 0)).contains(viewer.name));
    }

    @Test
    public void friendsCarSharedIntoChatsWithTheChosenFriend() throws Exception {
        User viewer = newUser();
        User seller = newUser();
        User other = newUser();
        AppRun.server().store().makeFriends(viewer.userId, seller.userId);
        publishCar(seller);

        final Main main = openFeed(viewer, 1);
        menu(main, 0).findViewById(R.id.publish_pop_transmit_layout).performClick();
        Intent contacts = AppRun.nextForResult(main, TransmitSelectContact.class.getName());
        shadowOf(main).receiveResult(contacts, 250, AppRun.chosen(other));
        AppRun.waitForToast("转发成功！");
        assertEquals(1, AppRun.call(other, "/chat/overview_chat_room", "").getAsJsonArray("data").size());
        AppRun.idle(200);
        assertTrue(AppRun.texts(shownRow(main, 0)).contains(viewer.name));
    }

    // ------------------------------------------------------------------ chat or call from a post

    @Test
    public void enquiryPostCallsTheAskerAndOpensAChat() throws Exception {
        final User viewer = newUser();
        User asker = newUser();
        AppRun.server().store().makeFriends(viewer.userId, asker.userId);
        postEnquiry(asker, viewer, "这台车值多少");

        final Main main = openFeed(viewer, 1);
        ((ViewGroup) menu(main, 0)).getChildAt(0).performClick();
        Intent dial = AppRun.nextStarted(main, Intent.ACTION_CALL);
        assertEquals("tel:" + asker.mobile, dial.getDataString());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().callsBy(viewer.userId).size() == 1;
            }
        }));

        ((ViewGroup) menu(main, 0)).getChildAt(1).performClick();
        Intent chat = AppRun.nextForResult(main, ChatView.class.getName());
        assertEquals("10", chat.getStringExtra("key_chat_room_type"));
        assertNotNull(chat.getStringExtra("key_chat_room_id"));
    }

    // ------------------------------------------------------------------ new-activity push list and detail

    @Test
    public void pushedCommentIsListedAndOpensThePost() throws Exception {
        User owner = newUser();
        User friend = newUser();
        AppRun.server().store().makeFriends(owner.userId, friend.userId);
        postDemand(owner, friend, "求购一台奥迪");
        String actionId = AppRun.server().store().actionsBy(owner.userId, "2").get(0).get("action_id").getAsString();
        // what DynamicPushReceiver keeps of a dynamic push (event 12)
        JsonObject push = new JsonObject();
        push.addProperty("action_push_id", "1");
        push.addProperty("action_id", actionId);
        push.addProperty("action_type", "7");
        push.addProperty("operate_user_id", friend.userId);
        push.addProperty("operate_user_name", friend.name);
        push.addProperty("operate_content", "有车");
        push.addProperty("operate_time", String.valueOf(System.currentTimeMillis()));
        push.addProperty("relationship_type", "1");
        push.addProperty("head_image", "");
        AppRun.onDevice(owner);
        DynamicPushCache.addDynamicPush(push.toString());

        Main main = openFeed(owner, 1);
        View header = AppRun.withText(feed(main), "1条消息");
        assertNotNull(header);
        ((View) header.getParent()).performClick();
        Intent open = AppRun.nextStarted(main, DynamicPushMessageList.class.getName());
        Activity list = AppRun.launch(open);
        assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains("评论："));
        assertTrue(DynamicPushCache.loadDynamicPushList().isEmpty());

        ListView messages = (ListView) list.findViewById(R.id.dynamic_push_message_listview);
        messages.performItemClick(messages.getChildAt(0), 0, messages.getItemIdAtPosition(0));
        Intent detailIntent = AppRun.nextStarted(list, DynamicPushMessageDetail.class.getName());
        final Activity detail = AppRun.launch(detailIntent);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.withText(detail.getWindow().getDecorView(), "求购一台奥迪") != null;
            }
        }));
    }

    // ------------------------------------------------------------------ enquiry detail

    @Test
    public void enquiryDetailShowsTheCarAndCallsTheAsker() throws Exception {
        final User viewer = newUser();
        User asker = newUser();
        AppRun.server().store().makeFriends(viewer.userId, asker.userId);
        postEnquiry(asker, viewer, "这台车值多少");

        Main main = openFeed(viewer, 1);
        shownRow(main, 0).findViewById(R.id.carinfo).performClick();
        Intent open = AppRun.nextStarted(main, EnquiryDetails.class.getName());
        final Activity details = AppRun.launch(open);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.withText(details.getWindow().getDecorView(), "这台车值多少") != null;
            }
        }));
        List<String> texts = AppRun.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("车身颜色"));
        assertTrue(texts.toString(), texts.contains("2015-05"));

        ((LinearLayout) details.findViewById(R.id.aed_frame_bottom)).getChildAt(0).performClick();
        Intent dial = AppRun.nextStarted(details, Intent.ACTION_CALL);
        assertEquals("tel:" + asker.mobile, dial.getDataString());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().callsBy(viewer.userId).size() == 1;
            }
        }));
    }

    // ------------------------------------------------------------------ buy-request detail

    @Test
    public void buyRequestDetailShowsTheWishAndOpensAChat() throws Exception {
        final User viewer = newUser();
        User buyer = newUser();
        AppRun.server().store().makeFriends(viewer.userId, buyer.userId);
        postDemand(buyer, viewer, "求购一台奥迪");

        Main main = openFeed(viewer, 1);
        shownRow(main, 0).findViewById(R.id.carinfo).performClick();
        Intent open = AppRun.nextStarted(main, Purchase_Details.class.getName());
        Activity details = AppRun.launch(open);
        List<String> texts = AppRun.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("求购一台奥迪"));
        assertTrue(texts.toString(), texts.contains("5-10"));

        ((LinearLayout) details.findViewById(R.id.aed_frame_bottom)).getChildAt(0).performClick();
        Intent dial = AppRun.nextStarted(details, Intent.ACTION_CALL);
        assertEquals("tel:" + buyer.mobile, dial.getDataString());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().callsBy(viewer.userId).size() == 1;
            }
        }));

        CarsTest.click(details.findViewById(R.id.aed_frame_bottom), "聊天");
        Intent chat = AppRun.nextForResult(details, ChatView.class.getName());
        assertEquals("2", chat.getStringExtra("key_chat_room_type"));
    }
}
