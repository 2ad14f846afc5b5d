package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.data.MqConnector;
import com.norrevo.csyj.entity.chat.Message;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.util.StoragePath;
import com.norrevo.csyj.view.activity.ChatShowPic;
import com.norrevo.csyj.view.activity.ChatView;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.SystemMessageActivity;
import com.norrevo.csyj.view.activity.SystemMessageDetailActivity;
import com.norrevo.csyj.view.server.ChatPushListenerServer;
import com.norrevo.csyj.view.widget.common.ExRefishView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** The message centre, a chat room, a chat picture, system messages, between two users. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static int phone = (int) (System.currentTimeMillis() % 7000);

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void reset() throws Exception {
        AccessStore.getInstance(RuntimeEnvironment.getApplication()).setAccessInfo(null);
    }

    /** A new user with a unique number (the stand-in shows the number as the name). */
    private static User newUser() throws Exception {
        phone++;
        return AppRun.signIn("1391" + String.format("%07d", phone), "secret1", "车行");
    }



    /** The room the car detail's "chat" button would open between the two. */
    private static String createRoom(User from, User to) throws Exception {
        JsonObject reply = AppRun.call(from, "/chat/create_chat_room",
                "friend_ids=" + to.userId + "&chat_room_theme_type=4&object_id=0&object_type=0");
        return reply.getAsJsonObject("data").get("chat_room_id").getAsString();
    }

    private static void send(User from, String roomId, int type, String data) throws Exception {
        String content = "{\"chat_content_type\":" + type + ",\"data\":" + data + "}";
        AppRun.call(from, "/chat/chat", "chat_room_id=" + roomId + "&chat_room_theme_type=4&content="
                + URLEncoder.encode(content, "UTF-8"));
    }

    /** The room's messages as the user's history shows them, oldest first. */
    private static JsonArray history(User user, String roomId) throws Exception {
        return AppRun.call(user, "/chat/list_history", "chat_room_id=" + roomId + "&chat_root_theme_type=10")
                .getAsJsonObject("data").getAsJsonArray("contents");
    }

    /** Idles until the sender's message is the room's only one; returns its content as the reader lists it. */
    private static JsonObject onlyMessage(final User sender, User reader, final String roomId) throws Exception {
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return history(sender, roomId).size() == 1;
            }
        }));
        return history(reader, roomId).get(0).getAsJsonObject().getAsJsonObject("content");
    }

    /** Main with its "my site" tab chosen, whose first page is the message centre, once the rooms are listed. */
    private static Activity openMessageCentre(User user, final int rooms) throws Exception {
        AppRun.onDevice(user);
        final Activity main = Robolectric.buildActivity(Main.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(3).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                View list = main.findViewById(R.id.widget_message_list_view);
                return list != null && roomList(main).getCount() - 1 >= rooms;
            }
        }));
        AppRun.idle(200);
        return main;
    }

    private static ListView roomList(Activity main) {
        return (ListView) ((ExRefishView) main.findViewById(R.id.widget_message_list_view)).getRefreshableView();
    }

    /** Taps the list row (row 0 is the pull-to-refresh header) and returns the intent it starts. */
    private static Intent tapRow(ListView list, int row) throws Exception {
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        return AppRun.nextStarted();
    }

    /** The room screen last opened, to be closed as Android would. */
    private static ActivityController<ChatView> room;

    /** Opens the user's only room from the message centre, as the user does, once its messages are shown. */
    private static ChatView openRoom(User user, final int messages) throws Exception {
        Activity main = openMessageCentre(user, 1);
        Intent intent = tapRow(roomList(main), 1);
        assertEquals(ChatView.class.getName(), intent.getComponent().getClassName());
        room = Robolectric.buildActivity(ChatView.class, intent).setup();
        final ChatView chat = room.get();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return chatList(chat).getCount() - 1 >= messages;
            }
        }));
        AppRun.idle(messages == 0 ? 600 : 200);
        return chat;
    }

    private static ListView chatList(Activity chat) {
        return (ListView) chat.findViewById(android.R.id.list);
    }

    /** The chat row (adapter index) as the list draws it. */
    private static View chatRow(Activity chat, int index) {
        ListView list = chatList(chat);
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xff0000);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The device's microphone: the recording shows up in the output file once started. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            super.start();
            try {
                FileOutputStream out = new FileOutputStream(getOutputPath());
                out.write("#!AMR\n voice".getBytes("UTF-8"));
                out.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    @Test
    public void messageCentreListsTheRoomWithItsLastMessageAndOpensIt() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);
        send(a, roomId, 999, "\"在吗\"");

        Activity main = openMessageCentre(b, 1);
        View screen = main.getWindow().getDecorView();
        assertNotNull(AppRun.withText(screen, a.name));
        assertNotNull(AppRun.withText(screen, a.name + "：在吗"));
        assertNotNull(AppRun.withText(screen, "1"));

        Intent chat = tapRow(roomList(main), 1);
        assertEquals(ChatView.class.getName(), chat.getComponent().getClassName());
        assertEquals(roomId, chat.getStringExtra("key_chat_room_id"));
        assertEquals("4", chat.getStringExtra("key_chat_room_type"));
        AppRun.idle(300);
        assertNull(AppRun.withText(screen, "1"));
    }

    @Test
    public void textTypedInTheRoomReachesTheOtherUserAndLeavingMarksItRead() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);

        ChatView chatA = openRoom(a, 0);
        EditText input = (EditText) chatA.findViewById(R.id.widget_chat_input_msg_box);
        input.setText("明天看车");
        input.setSelection(input.length());
        chatA.findViewById(R.id.widget_chat_input_show_attachement_box).performClick();
        chatA.findViewById(R.id.widget_chat_input_attachments_emotions).performClick();
        AppRun.idle(300);
        assertEquals(View.VISIBLE, chatA.findViewById(R.id.widget_chat_input_emotions).getVisibility());
        ViewPager pages = (ViewPager) chatA.findViewById(R.id.widget_chat_input_emotions_pager);
        GridView emotions = (GridView) pages.getChildAt(0);
        emotions.performItemClick(emotions.getChildAt(0), 0, emotions.getItemIdAtPosition(0));
        assertEquals("明天看车[微笑]", input.getText().toString());
        View send = chatA.findViewById(R.id.widget_chat_input_send_msg);
        touch(send, MotionEvent.ACTION_DOWN);
        touch(send, MotionEvent.ACTION_UP);
        AppRun.idle(1000);
        assertEquals("", ((EditText) chatA.findViewById(R.id.widget_chat_input_msg_box)).getText().toString());
        JsonArray stored = history(b, roomId);
        assertEquals(1, stored.size());
        assertEquals("明天看车[微笑]", stored.get(0).getAsJsonObject().getAsJsonObject("content").get("data").getAsString());

        ChatView chatB = openRoom(b, 1);
        TextView text = (TextView) chatRow(chatB, 0).findViewById(R.id.item_message_content_tv);
        assertEquals("明天看车[微笑]", text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
        assertEquals(a.name, ((TextView) chatRow(chatB, 0).findViewById(R.id.item_message_name)).getText().toString());

        chatB.onBackPressed();
        room.pause().stop().destroy();
        AppRun.idle(1000);
        JsonObject room = AppRun.call(b, "/chat/overview_chat_room", "").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0, room.get("unread_volume").getAsInt());
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);

        ChatView chat = openRoom(a, 0);
        EditText input = (EditText) chat.findViewById(R.id.widget_chat_input_msg_box);
        input.setText("   ");
        chat.findViewById(R.id.widget_chat_input_send_msg).performClick();
        AppRun.idle(800);
        assertEquals("   ", input.getText().toString());
        assertEquals(0, history(b, roomId).size());
    }

    @Test
    public void pictureFromTheAlbumIsUploadedAndShownToTheOtherUser() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);
        File photo = picture("album.png");

        ChatView chatA = openRoom(a, 0);
        chatA.findViewById(R.id.widget_chat_input_show_attachement_box).performClick();
        chatA.findViewById(R.id.widget_chat_input_attachments_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chatA).getNextStartedActivityForResult();
        assertEquals("luminous.ACTION_PICK", pick.intent.getAction());
        shadowOf(chatA).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("single_path", photo.getPath()));
        assertEquals(View.VISIBLE, chatRow(chatA, 0).findViewById(R.id.item_chat_picture).getVisibility());

        JsonObject data = onlyMessage(a, b, roomId);
        assertEquals(888, data.get("chat_content_type").getAsInt());
        String url = data.getAsJsonObject("data").get("url").getAsString();
        assertEquals("album.png", data.getAsJsonObject("data").get("name").getAsString());
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        ChatView chatB = openRoom(b, 1);
        View picture = chatRow(chatB, 0).findViewById(R.id.item_chat_picture);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        Intent show = AppRun.nextStarted();
        assertEquals(ChatShowPic.class.getName(), show.getComponent().getClassName());
        assertEquals(url, show.getStringExtra("pic"));
    }

    @Test
    public void photoTakenWithTheCameraIsSent() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);

        Robolectric.setupContentProvider(AppRun.MediaStoreProvider.class, MediaStore.AUTHORITY);
        ChatView chat = openRoom(a, 0);
        chat.findViewById(R.id.widget_chat_input_attachments_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = picture("shot.png");
        assertTrue(new File(output.getPath()).delete() && shot.renameTo(new File(output.getPath())));
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);

        JsonObject content = onlyMessage(a, b, roomId);
        assertEquals(888, content.get("chat_content_type").getAsInt());
        assertEquals(new File(output.getPath()).getName(), content.getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void pictureWhoseUploadFailsIsNotSent() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);

        ChatView chat = openRoom(a, 0);
        chat.findViewById(R.id.widget_chat_input_attachments_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("single_path", new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath()));
        AppRun.idle(1500);
        assertEquals(1, chatList(chat).getCount() - 1);
        assertEquals(0, history(b, roomId).size());
    }

    @Test
    public void chatPictureOpensFullScreenAndATapClosesIt() throws Exception {
        newUser();
        File photo = picture("shown.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatShowPic.class);
        intent.putExtra("pic", "sdcard://" + photo.getPath());
        Activity show = AppRun.launch(intent);
        AppRun.idle(300);
        View photoView = show.findViewById(R.id.ac_chatshowpic_img);
        assertNotNull(((ImageView) photoView).getDrawable());
        photoView.performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void olderMessagesComeInAboveWhenTheListIsPulled() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);
        for (int i = 1; i <= 25; i++) {
            send(a, roomId, 999, "\"第" + i + "条\"");
        }

        ChatView chat = openRoom(b, 20);
        assertEquals(20, chatList(chat).getCount() - 1);
        assertEquals("第6条", ((TextView) chatRow(chat, 0).findViewById(R.id.item_message_content_tv)).getText().toString());
        ((PullToRefreshListView) chat.findViewById(R.id.chat_room_message_list)).setRefreshing();
        AppRun.idle(1500);
        assertEquals(25, chatList(chat).getCount() - 1);
        assertEquals("第1条", ((TextView) chatRow(chat, 0).findViewById(R.id.item_message_content_tv)).getText().toString());
        assertEquals("第6条", ((TextView) chatRow(chat, 5).findViewById(R.id.item_message_content_tv)).getText().toString());
    }

    @Test
    public void swipedRoomIsDeletedFromTheMessageCentre() throws Exception {
        User b = newUser();
        User a = newUser();
        User c = newUser();
        createRoom(a, b);
        send(c, createRoom(c, b), 999, "\"你好\"");

        Activity main = openMessageCentre(b, 2);
        ListView list = roomList(main);
        View row = list.getChildAt(1);
        int y = row.getTop() + row.getHeight() / 2;
        int right = list.getWidth() - 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int x = right; x >= 5; x -= 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_DOWN, right, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, right, y, 0));
        AppRun.idle(300);
        assertEquals(1, list.getCount() - 1);
        assertNull(AppRun.withText(main.getWindow().getDecorView(), c.name));
        assertNotNull(AppRun.withText(main.getWindow().getDecorView(), a.name));
    }

    @Test
    public void systemMessagesOpenFromTheMessageCentreAndShowTheirText() throws Exception {
        User b = newUser();
        AppRun.server().store().addSystemMessage(b.userId, "1", "车商易家", "您的车源已通过审核");

        Activity main = openMessageCentre(b, 0);
        AppRun.withText(main.getWindow().getDecorView(), "系统消息").performClick();
        Intent intent = AppRun.nextStarted();
        assertEquals(SystemMessageActivity.class.getName(), intent.getComponent().getClassName());
        final Activity list = AppRun.launch(intent);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.withText(list.getWindow().getDecorView(), "您的车源已通过审核") != null;
            }
        }));
        assertNotNull(AppRun.withText(list.getWindow().getDecorView(), "车商易家"));

        Intent detail = tapRow(roomList(list), 1);
        assertEquals(SystemMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = AppRun.launch(detail);
        assertNotNull(AppRun.withText(shown.getWindow().getDecorView(), "您的车源已通过审核"));
    }

    @Test
    public void pushesUpdateTheOpenMessageCentre() throws Exception {
        User b = newUser();
        User a = newUser();
        User c = newUser();
        String roomId = createRoom(a, b);
        AppRun.emptyQueue(b);

        final Activity main = openMessageCentre(b, 1);
        final View screen = main.getWindow().getDecorView();
        MqConnector.start(main);
        try {
            AppRun.idle(1500);
            send(a, roomId, 999, "\"车还在\"");
            final String line = a.name + "：车还在";
            assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return AppRun.withText(screen, line) != null;
                }
            }));
            AppRun.idle(200);
            assertNotNull(AppRun.withText(screen, "1"));

            createRoom(c, b);
            assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return roomList(main).getCount() - 1 == 2;
                }
            }));
            AppRun.idle(200);
            assertNotNull(AppRun.withText(screen, c.name));
        } finally {
            MqConnector.stop();
        }
    }

    @Test
    public void messagePushedWhileTheRoomIsOpenAppearsAtOnce() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);
        AppRun.emptyQueue(b);

        final ChatView chat = openRoom(b, 0);
        MqConnector.start(chat);
        // The chat push service the app starts with the connection, run as Android would.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !ChatPushListenerServer.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        ServiceController<ChatPushListenerServer> push = Robolectric.buildService(ChatPushListenerServer.class, started)
                .create().startCommand(0, 1);
        try {
            AppRun.idle(1500);
            send(a, roomId, 999, "\"我到了\"");
            assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return chatList(chat).getCount() - 1 == 1;
                }
            }));
            assertEquals("我到了", ((TextView) chatRow(chat, 0).findViewById(R.id.item_message_content_tv)).getText().toString());
        } finally {
            MqConnector.stop();
            push.destroy();
        }
    }

    /** Switches the room's input to voice and holds the record button down for 1.8 s; returns the button. */
    private static View holdRecordButton(ChatView chat) {
        chat.findViewById(R.id.widget_chat_input_use_voice).performClick();
        View record = chat.findViewById(R.id.widget_chat_input_record_voice);
        assertEquals(View.VISIBLE, record.getVisibility());
        touch(record, MotionEvent.ACTION_DOWN);
        AppRun.idle(1800);
        return record;
    }

    @Test
    @Config(shadows = Microphone.class)
    public void heldVoiceIsRecordedSentAndPlaysForTheOtherUser() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);

        ChatView chatA = openRoom(a, 0);
        View record = holdRecordButton(chatA);
        touch(record, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, chatRow(chatA, 0).findViewById(R.id.item_chat_voice).getVisibility());
        JsonObject content = onlyMessage(a, b, roomId);
        assertEquals(777, content.get("chat_content_type").getAsInt());
        JsonObject voice = content.getAsJsonObject("data");
        assertTrue(voice.get("seconds").getAsInt() >= 1);

        ChatView chatB = openRoom(b, 1);
        ListView list = chatList(chatB);
        View row = list.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_chat_voice).getVisibility());
        String local = StoragePath.getAudioDir() + voice.get("name").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(2000, 0));
        row.findViewById(R.id.item_chat_voice_icon).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return new File(local).exists();
            }
        }));
        AppRun.idle(500);
        assertEquals("#!AMR\n voice", new Scanner(new File(local), "UTF-8").useDelimiter("\\A").next());
        assertTrue(((Message) list.getItemAtPosition(1)).getAudio().isPlaying());
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voiceHeldWhenTheSystemCancelsTheTouchIsDropped() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);

        ChatView chat = openRoom(a, 0);
        View record = holdRecordButton(chat);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.view_chat_recorder_box).getVisibility());
        touch(record, MotionEvent.ACTION_CANCEL);
        assertEquals(View.GONE, chat.findViewById(R.id.view_chat_recorder_box).getVisibility());
        AppRun.idle(500);
        assertEquals(0, chatList(chat).getCount() - 1);
        assertEquals(0, history(a, roomId).size());
    }

    @Test
    public void carPickedFromTheOwnListIsSentAsACar() throws Exception {
        User b = newUser();
        User a = newUser();
        String roomId = createRoom(a, b);
        AppRun.call(a, "/publish/publish", "data=" + URLEncoder.encode("{\"cityId\":\"110100\",\"city\":\"北京\",\"brandId\":\"1\","
                + "\"seriesNameId\":\"101\",\"color\":\"1\",\"price\":\"21.5\",\"mileage\":\"3\"}", "UTF-8"));

        ChatView chatA = openRoom(a, 0);
        chatA.findViewById(R.id.widget_chat_input_attachments_car).performClick();
        final PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                ListView cars = (ListView) menu.getContentView().findViewById(android.R.id.list);
                return cars != null && cars.getCount() - cars.getHeaderViewsCount() - cars.getFooterViewsCount() == 1;
            }
        }));
        ListView cars = (ListView) menu.getContentView().findViewById(android.R.id.list);
        int row = cars.getHeaderViewsCount();
        cars.performItemClick(cars.getChildAt(row), row, cars.getItemIdAtPosition(row));
        assertFalse(menu.isShowing());
        AppRun.idle(1000);
        JsonObject content = history(b, roomId).get(0).getAsJsonObject().getAsJsonObject("content");
        assertEquals(99, content.get("chat_content_type").getAsInt());

        ChatView chatB = openRoom(b, 1);
        View card = chatRow(chatB, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.item_car_inforl).getVisibility());
        assertEquals("奥迪A4L", ((TextView) card.findViewById(R.id.item_car_info_title)).getText().toString());
    }
}
