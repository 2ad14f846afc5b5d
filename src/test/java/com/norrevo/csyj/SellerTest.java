package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonObject;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.view.activity.CarDetail;
import com.norrevo.csyj.view.activity.CarDetailTransmitConfirm;
import com.norrevo.csyj.view.activity.CarDetailsVoiceRecorder;
import com.norrevo.csyj.view.activity.CarRemark;
import com.norrevo.csyj.view.activity.ChatView;
import com.norrevo.csyj.view.activity.CommonFriend;
import com.norrevo.csyj.view.activity.FindRelation_Car_Detail;
import com.norrevo.csyj.view.activity.MerchantsPublish;
import com.norrevo.csyj.view.activity.TransmitSelectContact;
import com.norrevo.csyj.view.cardetail.CarDetailFragment;
import com.norrevo.csyj.view.widget.common.ExRefishView;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Contacting the seller, remark, forward, share, the seller's pages; a buyer and a seller. */
@RunWith(RobolectricTestRunner.class)
public class SellerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    /** Waits until the car list under the root holds the number of cars. */
    static void waitForCars(View root, final int cars) throws Exception {
        final ListView list = (ListView) ((ExRefishView) root.findViewById(R.id.view_carlist_lv)).getRefreshableView();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == cars;
            }
        }));
    }

    /** The next activity the screen started for a result, idling until there is one. */
    static ShadowActivity.IntentForResult nextForResult(final Activity activity) throws Exception {
        final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = shadowOf(activity).getNextStartedActivityForResult();
                return found[0] != null;
            }
        });
        assertNotNull(found[0]);
        return found[0];
    }

    // ------------------------------------------------------------------ contacting the seller

    @Test
    public void dialSmsAndCallGoToTheSystemAndTheCallIsReported() throws Exception {
        User seller = AppRun.signIn("13950000001", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        User buyer = AppRun.signIn("13950000002", "secret", "");
        CarDetail detail = DetailTest.openDetail(carId, "0");

        detail.findViewById(R.id.linearlayout_car_detail_callphone).performClick();
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13950000001", dial.getDataString());

        detail.findViewById(R.id.linearlayout_car_detail_sendmessage).performClick();
        Intent sms = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13950000001", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("奥迪A4L"));

        // a personal seller: the phone icon beside the name calls and reports the call
        detail.findViewById(R.id.fdc_img_callphone_normal).performClick();
        Intent call = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        final String buyerId = buyer.userId;
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().userActions(buyerId).size() == 1;
            }
        }));
        JsonObject reported = AppRun.server().store().userActions(buyerId).get(0);
        assertEquals("/useraction/call", reported.get("path").getAsString());
        assertEquals(carId, reported.get("car_id").getAsString());
        assertEquals("13950000001", reported.get("phone").getAsString());
    }

    @Test
    public void chatWithTheSellerOpensTheChatRoom() throws Exception {
        User seller = AppRun.signIn("13950000011", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        AppRun.signIn("13950000012", "secret", "");
        CarDetail detail = DetailTest.openDetail(carId, "0");
        detail.findViewById(R.id.car_detail_chat).performClick();
        Intent chat = AppRun.nextStarted();
        assertEquals(ChatView.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("key_chat_room_id").length() > 0);
        assertEquals("4", chat.getStringExtra("key_chat_room_type"));
    }

    @Test
    public void addToContactsWritesTheSellerIntoThePhone() throws Exception {
        User seller = AppRun.signIn("13950000021", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        AppRun.signIn("13950000022", "secret", "");
        CarDetail detail = DetailTest.openDetail(carId, "0");
        detail.findViewById(R.id.car_detail_increasecontack).performClick();
        final android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(resolver).getContentProviderOperations(ContactsContract.AUTHORITY).size() >= 3;
            }
        }));
        List<ContentProviderOperation> operations = shadowOf(resolver).getContentProviderOperations(ContactsContract.AUTHORITY);
        String written = operations.toString();
        assertTrue(written, operations.get(operations.size() - 1).getUri().equals(ContactsContract.Data.CONTENT_URI));
        assertTrue(written, written.contains("13950000021"));
    }

    // ------------------------------------------------------------------ a voice remark

    @Test
    public void remarkFromTheSellerPageIsStoredAndKeptOnTheCar() throws Exception {
        User seller = AppRun.signIn("13950000031", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        User buyer = AppRun.signIn("13950000032", "secret", "");
        CarDetail detail = DetailTest.openDetail(carId, "0");
        FindRelation_Car_Detail relation = openSellerPage(detail);

        relation.rightClick(null);
        ShadowActivity.IntentForResult edit = nextForResult(relation);
        assertEquals(CarRemark.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(3000, edit.requestCode);
        final CarRemark remark = (CarRemark) AppRun.launch(edit.intent);
        ((EditText) remark.findViewById(R.id.remark_input)).setText("周末去看车");
        remark.rightClick(null);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return remark.isFinishing();
            }
        }));
        assertEquals("周末去看车", AppRun.server().store().remarkOf(buyer.userId, carId, "0").get("remark").getAsString());
        assertEquals(-1, shadowOf(remark).getResultCode());

        shadowOf(relation).receiveResult(edit.intent, -1, shadowOf(remark).getResultIntent());
        assertEquals("周末去看车", CarDetailFragment.instance.carInfo.getRemark());
    }

    @Test
    public void voiceRemarkIsUploadedAndMarksTheCar() throws Exception {
        User seller = AppRun.signIn("13950000091", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        final User buyer = AppRun.signIn("13950000092", "secret", "");
        final String car = carId;
        CarDetail detail = DetailTest.openDetail(carId, "0");
        detail.findViewById(R.id.remarklayout).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(CarDetailsVoiceRecorder.class.getName(), started.getComponent().getClassName());
        ActivityController<CarDetailsVoiceRecorder> controller =
                Robolectric.buildActivity(CarDetailsVoiceRecorder.class, started).setup();
        CarDetailsVoiceRecorder recorder = controller.get();

        View start = recorder.findViewById(R.id.avr_img_start);
        long t = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // what the microphone would have written
        FileOutputStream out = new FileOutputStream(recorder.audioPath);
        out.write(new byte[] { '#', '!', 'A', 'M', 'R', '\n', 1, 2, 3 });
        out.close();
        AppRun.idle(1300);
        t = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        controller.pause().stop().destroy();

        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                JsonObject remark = AppRun.server().store().remarkOf(buyer.userId, car, "0");
                return remark != null && remark.get("remark_audio_url").getAsString().length() > 0;
            }
        }));
        // the detail shows the remark and, as the server keeps it, the car as favourited
        assertEquals(recorder.audioPath, CarDetailFragment.instance.carInfo.getRemark_audio_url());
        final android.widget.TextView collect = (android.widget.TextView) ((ViewGroup) detail.findViewById(R.id.collectlayout)).getChildAt(1);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "已收藏".contentEquals(collect.getText());
            }
        }));
        assertEquals(1, AppRun.server().store().favouriteIds(buyer.userId).size());
    }

    // ------------------------------------------------------------------ forwarding to the circle by city

    @Test
    public void forwardToTheCircleByCityMakesTheBuyersForward() throws Exception {
        User seller = AppRun.signIn("13950000041", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        User buyer = AppRun.signIn("13950000042", "secret", "车行");
        CarDetail detail = DetailTest.openDetail(carId, "0");
        detail.findViewById(R.id.detail_forwarding).performClick();
        ShadowActivity.IntentForResult forward = nextForResult(detail);
        assertEquals(CarDetailTransmitConfirm.class.getName(), forward.intent.getComponent().getClassName());
        assertEquals(600, forward.requestCode);

        final CarDetailTransmitConfirm confirm = (CarDetailTransmitConfirm) AppRun.launch(forward.intent);
        AppRun.waitForText(confirm.findViewById(R.id.bct_linear_hotcitys), "北京");
        ((EditText) confirm.findViewById(R.id.pct_edit_price)).setText("13");
        confirm.findViewById(R.id.msup_btn_change_confirm).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return confirm.isFinishing();
            }
        }));
        assertEquals(2000, shadowOf(confirm).getResultCode());
        Intent result = shadowOf(confirm).getResultIntent();
        assertTrue(result.getStringExtra("skip").contains("/car/page/" + carId));

        List<JsonObject> forwards = AppRun.server().store().carsPublishedBy(buyer.userId);
        assertEquals(1, forwards.size());
        assertEquals("13", forwards.get(0).get("price").getAsString());
        assertEquals("北京", forwards.get(0).get("transmit_city").getAsString());

        shadowOf(detail).receiveResult(forward.intent, 2000, result);
        assertEquals("转发成功！，您还可以转发到其他平台！", ShadowToast.getTextOfLatestToast());
        AppRun.idle(1200);
    }

    @Test
    public void ownForwardCannotBeForwardedAgain() throws Exception {
        User seller = AppRun.signIn("13950000051", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        User dealer = AppRun.signIn("13950000052", "secret", "");
        DetailTest.call(dealer, "POST", "/action/transmit_car", "car_id=" + carId
                + "&transmit_id=0&transmit_price=13&transmit_title=A4L&transmit_remark=&transmit_external=1&city_ids=110100&friend_model=3");
        String transmitId = AppRun.server().store().carsPublishedBy(dealer.userId).get(0).get("transmit_id").getAsString();
        CarDetail detail = DetailTest.openDetail(carId, transmitId);
        detail.findViewById(R.id.trantsmitlayout).performClick();
        assertEquals("您不能转发您已经转发过的车！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivityForResult());
    }

    // ------------------------------------------------------------------ sharing with chosen contacts

    @Test
    public void shareWithAChosenFriendSendsTheCar() throws Exception {
        User seller = AppRun.signIn("13950000061", "secret", "");
        String carId = DetailTest.publish(seller, "12", "2012");
        User friend = AppRun.signIn("13950000063", "secret", "");
        User buyer = AppRun.signIn("13950000062", "secret", "");
        AppRun.server().store().makeFriends(buyer.userId, friend.userId);
        CarDetail detail = DetailTest.openDetail(carId, "0");
        detail.findViewById(R.id.detail_share).performClick();
        ShadowActivity.IntentForResult share = nextForResult(detail);
        assertEquals(TransmitSelectContact.class.getName(), share.intent.getComponent().getClassName());

        final TransmitSelectContact select = (TransmitSelectContact) AppRun.launch(share.intent);
        ExpandableListView list = (ExpandableListView) select.findViewById(R.id.contactlist);
        AppRun.waitForText(list, "13950000063");
        View row = AppRun.withText(list, "13950000063");
        while (row.getId() != R.id.ic_root) {
            row = (View) row.getParent();
        }
        row.performClick();
        select.rightClick(null);
        assertEquals(250, shadowOf(select).getResultCode());

        shadowOf(detail).receiveResult(share.intent, 250, shadowOf(select).getResultIntent());
        AppRun.waitForToast("转发成功！");
    }

    // ------------------------------------------------------------------ the seller's relationship page

    static FindRelation_Car_Detail openSellerPage(CarDetail detail) throws Exception {
        detail.findViewById(R.id.relationlayout).performClick();
        Intent page = AppRun.nextStarted();
        assertEquals(FindRelation_Car_Detail.class.getName(), page.getComponent().getClassName());
        return (FindRelation_Car_Detail) AppRun.launch(page);
    }

    @Test
    public void sellerPageShowsTheSellerAndTheirCars() throws Exception {
        User seller = AppRun.signIn("13950000071", "secret", "七号车行");
        String carId = DetailTest.publish(seller, "12", "2012");
        DetailTest.publish(seller, "22", "2016");
        AppRun.signIn("13950000072", "secret", "");
        FindRelation_Car_Detail page = openSellerPage(DetailTest.openDetail(carId, "0"));
        assertEquals("13950000071", DetailTest.text(page, R.id.afr_text_username));
        assertEquals("七号车行", DetailTest.text(page, R.id.afr_text_usercompany));
        // not a friend: the seller's cars tab is shown
        waitForCars(page.findViewById(R.id.afr_linear_showspan), 2);

        // the shared friends' tab invites by SMS
        page.findViewById(R.id.afr_linear_commonfriend).performClick();
        page.findViewById(R.id.afr_relativa_invitation_layout).performClick();
        Intent sms = AppRun.nextStarted(page, Intent.ACTION_SENDTO);
        assertTrue(sms.getStringExtra("sms_body").contains("邀请您加入"));
    }

    // ------------------------------------------------------------------ the seller panel and shared friends

    @Test
    public void sellerPanelOpensTheSellersCarsAndTheSharedFriends() throws Exception {
        User seller = AppRun.signIn("13950000081", "secret", "八号车行");
        String carId = DetailTest.publish(seller, "12", "2012");
        User common = AppRun.signIn("13950000083", "secret", "");
        User buyer = AppRun.signIn("13950000082", "secret", "");
        AppRun.server().store().makeFriends(seller.userId, common.userId);
        AppRun.server().store().makeFriends(buyer.userId, common.userId);
        CarDetail detail = DetailTest.openDetail(carId, "0");
        View panel = detail.findViewById(R.id.car_detail_seller_layout);
        AppRun.waitForText(panel, "八号车行");
        AppRun.waitForText(panel, "(1)");

        panel.findViewById(R.id.seller_content_chileview1).performClick();
        Intent merchants = AppRun.nextStarted();
        assertEquals(MerchantsPublish.class.getName(), merchants.getComponent().getClassName());
        assertEquals(seller.userId, merchants.getStringExtra("friend_id"));
        Activity publish = AppRun.launch(merchants);
        waitForCars(publish.getWindow().getDecorView(), 1);

        panel.findViewById(R.id.seller_content_chileview2).performClick();
        Intent friends = AppRun.nextStarted();
        assertEquals(CommonFriend.class.getName(), friends.getComponent().getClassName());
        Activity commonFriends = AppRun.launch(friends);
        AppRun.idle(300);
        assertEquals(1, ((android.widget.GridView) commonFriends.findViewById(R.id.friends)).getAdapter().getCount());

        CarsTest.click(panel, "短信");
        assertEquals("smsto:", AppRun.nextStarted(detail, Intent.ACTION_SENDTO).getDataString());
    }
}
