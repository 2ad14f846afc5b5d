package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.NetworkMonitorService;
import com.norrevo.csyj.data.MqConnector;
import com.norrevo.csyj.mq.RabbitClient;
import com.norrevo.csyj.server.PushApi;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.util.MqConnectionManager;
import com.norrevo.csyj.util2.DynamicPushCache;
import com.norrevo.csyj.view.activity.AppStart;
import com.norrevo.csyj.view.activity.CarDetail;
import com.norrevo.csyj.view.activity.LoginNew;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.SettingActivity;
import com.norrevo.csyj.view.cardetail.CarDetailFragment;
import com.norrevo.csyj.view.server.CarInfoPushListenerServer;
import com.norrevo.csyj.view.server.ChatPushListenerServer;
import com.norrevo.csyj.view.server.DynamicPushListenerServer;
import com.norrevo.csyj.view.server.TestServer;
import com.rabbitmq.client.impl.NetworkConnection;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The live MQ connection (reconnect, logout), the push services, the network monitor; real broker on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static int phone = (int) (System.currentTimeMillis() % 7000);

    /** Push services built in a test, destroyed after it as Android would stop them. */
    private final List<ServiceController<? extends Service>> services = new ArrayList<ServiceController<? extends Service>>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void reset() throws Exception {
        AccessStore.getInstance(RuntimeEnvironment.getApplication()).setAccessInfo(null);
        AppStart.launchCount = 0;
        DynamicPushCache.clearDynamicPush();
    }

    @After
    public void stopPushes() throws Exception {
        RabbitClient client = client();
        if (client != null && client.connection != null && client.connection.isOpen()) {
            MqConnector.stop();
        }
        MqConnectionManager.getInstance().setConnected(false);
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
    }

    /** A new user with a number of its own, whose queue exists on the broker (login declares it) and is empty. */
    private static User newUser() throws Exception {
        phone++;
        User user = AppRun.signIn("1396" + String.format("%07d", phone), "secret1", "车行");
        AppRun.emptyQueue(user);
        return user;
    }



    /** The app's MQ client (MqConnector's), or null before the first start. */
    private static RabbitClient client() throws Exception {
        Field field = MqConnector.class.getDeclaredField("mqClient");
        field.setAccessible(true);
        return (RabbitClient) field.get(null);
    }

    /** Idles until the client's connection is open and consuming; returns the connection. */
    private static com.rabbitmq.client.Connection connected() throws Exception {
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                RabbitClient client = client();
                return client.connection != null && client.connection.isOpen() && client.channel != null
                        && client.channel.isOpen() && client.channel.consumerCount(client.queueName) > 0;
            }
        }));
        return client().connection;
    }

    /** The broker drops the connection (rabbitmqctl, as whoever started the broker may). */
    private static void brokerCloses(com.rabbitmq.client.Connection connection) throws Exception {
        Process list = new ProcessBuilder("rabbitmqctl", "-q", "list_connections", "pid", "peer_port").start();
        String pid = null;
        for (String line : new Scanner(list.getInputStream(), "UTF-8").useDelimiter("\\A").next().split("\n")) {
            String[] columns = line.trim().split("\\s+");
            if (columns.length == 2 && columns[1].equals(String.valueOf(((NetworkConnection) connection).getLocalPort()))) {
                pid = columns[0];
            }
        }
        assertNotNull("connection not listed by rabbitmqctl", pid);
        assertEquals(0, new ProcessBuilder("rabbitmqctl", "-q", "close_connection", pid, "dropped by the test").start().waitFor());
    }

    /** Builds and starts each service the app started, as Android would; returns their class names. */
    private List<String> runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<String>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            names.add(name);
            if (name.equals(ChatPushListenerServer.class.getName())) {
                services.add(Robolectric.buildService(ChatPushListenerServer.class, intent).create().startCommand(0, 1));
            } else if (name.equals(CarInfoPushListenerServer.class.getName())) {
                services.add(Robolectric.buildService(CarInfoPushListenerServer.class, intent).create().startCommand(0, 1));
            } else if (name.equals(DynamicPushListenerServer.class.getName())) {
                services.add(Robolectric.buildService(DynamicPushListenerServer.class, intent).create().startCommand(0, 1));
            } else if (name.equals(NetworkMonitorService.class.getName())) {
                services.add(Robolectric.buildService(NetworkMonitorService.class, intent).create().startCommand(0, 1));
            }
        }
        return names;
    }

    /** Signs the user in on the device, starts the MQ connection and the services it starts. */
    private void startPushes(User user) throws Exception {
        AppRun.onDevice(user);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        MqConnector.start(RuntimeEnvironment.getApplication());
        runStartedServices();
    }

    /** Collects the "data" of each broadcast with the action. */
    static class Collector extends BroadcastReceiver {
        final List<String> received = new ArrayList<String>();

        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getStringExtra("data"));
        }
    }

    private static Collector collect(String action) {
        Collector collector = new Collector();
        RuntimeEnvironment.getApplication().registerReceiver(collector, new IntentFilter(action));
        return collector;
    }

    private static boolean receives(final Collector collector, final int count) throws Exception {
        return AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return collector.received.size() >= count;
            }
        });
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static Notification waitForNotification() throws Exception {
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !notifications().isEmpty();
            }
        }));
        return notifications().get(0);
    }

    // ------------------------------------------------------------------ live connection

    @Test
    public void signedInStartConnectsAndRebroadcastsEachMessage() throws Exception {
        User user = newUser();
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING_Infos", 0).edit()
                .putInt("rememberpassword", 0).commit();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Robolectric.buildActivity(AppStart.class).setup();
        AppRun.idle(2500);
        assertEquals(Main.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        List<String> started = runStartedServices();
        assertTrue(started.toString(), started.contains(ChatPushListenerServer.class.getName()));
        assertTrue(started.contains(CarInfoPushListenerServer.class.getName()));
        assertTrue(started.contains(DynamicPushListenerServer.class.getName()));
        assertTrue(started.contains(TestServer.class.getName()));

        Collector collector = collect("com.norrevo.csyj.MESSAGE");
        String message = "{\"push_event_type\":\"99\",\"is_push\":\"1\",\"push_data\":{\"text\":\"你好\"}}";
        AppRun.server().getPublisher().publish(user.userId, message);
        assertTrue(receives(collector, 1));
        assertEquals(message, collector.received.get(0));
    }

    @Test
    public void droppedConnectionIsReopenedAndMessagesFlowAgain() throws Exception {
        User user = newUser();
        startPushes(user);
        final com.rabbitmq.client.Connection first = connected();
        brokerCloses(first);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !first.isOpen();
            }
        }));

        com.rabbitmq.client.Connection second = connected();
        assertNotSame(first, second);
        Collector collector = collect("com.norrevo.csyj.MESSAGE");
        AppRun.server().getPublisher().publish(user.userId, "{\"push_event_type\":\"99\",\"push_data\":{}}");
        assertTrue(receives(collector, 1));
    }

    @Test
    public void logoutAndARejectedAuthCodeStopTheConnection() throws Exception {
        User user = newUser();
        AppRun.onDevice(user);
        Robolectric.buildActivity(Main.class).setup();
        AppRun.idle(2000);
        startPushes(user);
        com.rabbitmq.client.Connection connection = connected();

        // 退出登录
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppRun.idle(500);
        settings.findViewById(R.id.wl_roundAngle_comform).performClick();
        final com.rabbitmq.client.Connection closing = connection;
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !closing.isOpen();
            }
        }));
        Collector collector = collect("com.norrevo.csyj.MESSAGE");
        AppRun.server().getPublisher().publish(user.userId, "{\"push_event_type\":\"99\",\"push_data\":{}}");
        AppRun.idle(2600);
        assertFalse(client().connection.isOpen());
        assertTrue(collector.received.isEmpty());

        // the stored login is now refused (1115): the next answer stops the connection too
        MqConnector.start(RuntimeEnvironment.getApplication());
        final com.rabbitmq.client.Connection again = connected();
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !again.isOpen();
            }
        }));
        assertEquals("授权码失效！", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ car price drop

    @Test
    public void priceDropOfAFavouritedCarNotifiesAndOpensTheCar() throws Exception {
        User seller = newUser();
        User buyer = newUser();
        String form = "{\"cityId\":\"110100\",\"city\":\"北京\",\"brandId\":\"1\",\"seriesNameId\":\"101\",\"color\":\"1\","
                + "\"licenseYear\":\"2012\",\"licenseMath\":\"5\",\"mileage\":\"3\",\"price\":\"12.5\",\"description\":\"一手车\",\"sourceImages\":[]}";
        assertEquals("0", AppRun.call(seller, "/publish/publish", "data=" + URLEncoder.encode(form, "UTF-8")).get("err_no").getAsString());
        String carId = AppRun.server().store().carsPublishedBy(seller.userId).get(0).get("car_id").getAsString();
        AppRun.server().store().addFavourite(buyer.userId, carId, "0");
        startPushes(buyer);

        new PushApi(AppRun.server()).changePrice(carId, "11.8");
        Notification notification = waitForNotification();
        assertTrue(shadowOf(notification).getContentText().toString().contains("11.8万"));

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), open.getComponent().getClassName());
        CarDetailFragment.instance = null;
        AppRun.launch(open);
        Intent detail = AppRun.nextStarted();
        while (detail != null && !CarDetail.class.getName().equals(detail.getComponent().getClassName())) {
            detail = AppRun.nextStarted();
        }
        assertNotNull(detail);
        final Activity car = AppRun.launch(detail);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return CarDetailFragment.instance != null && CarDetailFragment.instance.carInfo != null;
            }
        }));
        AppRun.idle(200);
        assertEquals("11.8", ((TextView) car.findViewById(R.id.car_detail_price)).getText().toString());
        assertEquals(View.VISIBLE, car.findViewById(R.id.fdc_img_decelerate).getVisibility());
    }

    @Test
    public void carPushWithoutAnEventTypeNotifiesWhileTheMessageCentreIsOpen() throws Exception {
        User buyer = newUser();
        AppRun.onDevice(buyer);
        Activity main = Robolectric.buildActivity(Main.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(3).performClick();
        AppRun.idle(1000);
        startPushes(buyer);

        AppRun.server().getPublisher().publish(buyer.userId, "{\"is_push\":\"1\",\"push_data\":{\"car_id\":\"1\","
                + "\"transmit_id\":\"0\",\"title\":\"奥迪A4L\",\"desc\":\"降价了\"}}");
        assertEquals("降价了", shadowOf(waitForNotification()).getContentText().toString());
    }

    // ------------------------------------------------------------------ chat routing

    @Test
    public void chatPushIsRoutedToItsRoomOnly() throws Exception {
        User me = newUser();
        User friend = newUser();
        String roomId = AppRun.call(friend, "/chat/create_chat_room", "friend_ids=" + me.userId
                + "&chat_room_theme_type=4&object_id=0&object_type=0").getAsJsonObject("data").get("chat_room_id").getAsString();
        Collector room = collect("com.norrevo.csyj.MESSAGE_chat_id_" + roomId);
        Collector all = collect("com.norrevo.csyj.MESSAGE");
        startPushes(me);

        AppRun.server().getPublisher().publish(me.userId, "{\"push_event_type\":\"99\",\"push_data\":{\"text\":\"不是聊天\"}}");
        String content = "{\"chat_content_type\":999,\"data\":\"车还在吗\"}";
        AppRun.call(friend, "/chat/chat", "chat_room_id=" + roomId + "&chat_room_theme_type=4&content=" + URLEncoder.encode(content, "UTF-8"));
        // the new room (event 10, queued since the room was made), the other push, the message (event 11)
        assertTrue(receives(all, 3));
        AppRun.idle(200);
        assertEquals(room.received.toString(), 2, room.received.size());
        JsonObject message = JsonParser.parseString(room.received.get(1)).getAsJsonObject();
        assertEquals(roomId, message.get("chat_room_id").getAsString());
        assertEquals("车还在吗", message.getAsJsonObject("content").get("data").getAsString());
    }

    // ------------------------------------------------------------------ circle activity

    @Test
    public void praiseOnOwnPostNotifiesAndIsKeptForTheCircle() throws Exception {
        User owner = newUser();
        User friend = newUser();
        AppRun.server().store().makeFriends(owner.userId, friend.userId);
        assertEquals("0", AppRun.call(owner, "/action/demand", "remark=" + URLEncoder.encode("求购一台奥迪", "UTF-8")
                + "&emissions=2.0&contains_transmit=1&min_licence_year=2010&max_licence_year=infinite"
                + "&min_mileage=infinite&max_mileage=10&min_price=5&max_price=10&emission_standard_id=&brand_id=&series_id="
                + "&geo_code=&friend_ids=" + friend.userId + "&friend_group_ids=").get("err_no").getAsString());
        String actionId = AppRun.server().store().actionsBy(owner.userId, "2").get(0).get("action_id").getAsString();
        startPushes(owner);

        assertEquals("0", AppRun.call(friend, "/action/praise_action", "action_id=" + actionId + "&action_type=2").get("err_no").getAsString());
        Notification notification = waitForNotification();
        assertEquals(Main.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, DynamicPushCache.loadDynamicPushList().size());
        assertEquals(actionId, DynamicPushCache.loadDynamicPushList().get(0).getAction_id());
        assertEquals(friend.name, DynamicPushCache.loadDynamicPushList().get(0).getOperate_user_name());
    }

    // ------------------------------------------------------------------ network monitor

    @Test
    public void lostNetworkIsToldOnTheOpenScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle(100);
        assertEquals(-1, AppContext.getInstance().getNetworkType());

        Robolectric.buildActivity(LoginNew.class).setup();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(runStartedServices().contains(NetworkMonitorService.class.getName()));
        AppRun.waitForToast("无网络链接");
    }
}
