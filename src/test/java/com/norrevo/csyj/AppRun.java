package com.norrevo.csyj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.entity.AccessInfo;
import com.norrevo.csyj.entity.ContactInfo;
import com.norrevo.csyj.server.RabbitPublisher;
import com.norrevo.csyj.server.StandInServer;
import com.norrevo.csyj.server.User;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the host does for the app under Robolectric: the stand-in server, the looper, started activities, screens. */
public final class AppRun {
    private static StandInServer server;

    private AppRun() {
    }

    /** Starts the stand-in server once per JVM on a free loopback port and points the app's settings at it. */
    public static StandInServer server() throws Exception {
        if (server == null) {
            server = new StandInServer();
            server.start(0);
            String host = "http://127.0.0.1:" + server.getPort();
            System.setProperty("csyj.api.base", host + "/up_to_date/csyj");
            System.setProperty("csyj.upload.token.url", host + "/uptoken");
            System.setProperty("csyj.upload.url", host + "/upload");
        }
        return server;
    }

    /** Registers a user on the stand-in server and keeps its access info in the app, as a log-in does. */
    public static User signIn(String mobile, String password, String merchantName) throws Exception {
        User user = server().store().register(mobile, password, merchantName);
        onDevice(user);
        return user;
    }

    /** Makes the user the one signed in on the device. */
    public static void onDevice(User user) throws Exception {
        AccessInfo info = new Gson().fromJson(server().accessInfoJson(user), AccessInfo.class);
        AccessStore.getInstance(RuntimeEnvironment.getApplication()).setAccessInfo(info);
    }

    /** Calls a stand-in path as the user (another device), all parameters in the query as the app sends them. */
    public static JsonObject call(User user, String path, String query) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server().getPort() + "/up_to_date/csyj" + path
                + "?user_id=" + user.userId + "&auth_code=" + user.authCode + "&" + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        InputStream in = connection.getInputStream();
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** Empties the user's queue on the broker, so the device only gets what is pushed from now on. */
    public static void emptyQueue(User user) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        Connection connection = factory.newConnection();
        try {
            Channel channel = connection.createChannel();
            channel.queuePurge(RabbitPublisher.queueName(user.userId));
        } finally {
            connection.close();
        }
    }

    /** Idles until the view tree under the root shows the text. */
    public static void waitForText(final View root, final String text) throws Exception {
        assertTrue(text + " not in " + texts(root), idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(root).contains(text);
            }
        }));
    }

    /** Idles until the latest toast says the text. */
    public static void waitForToast(final String text) throws Exception {
        assertTrue(ShadowToast.getTextOfLatestToast(), idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    /** Runs the main looper for the given time while the request threads deliver their replies. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Idles until the condition holds (at most ten seconds); returns whether it did. */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (condition.call()) {
                return true;
            }
            idle(100);
        }
        return condition.call();
    }

    /** The next activity intent that the app started, idling until one comes (at most ten seconds), or null. */
    public static Intent nextStarted() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] found = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = shadowOf(app).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The next activity the app started for a result with this action or class (others skipped). */
    public static Intent nextForResult(Activity activity, String actionOrClass) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 50; i++) {
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started == null) {
                idle(100);
            } else if (matches(started.intent, actionOrClass)) {
                return started.intent;
            }
        }
        throw new AssertionError("not started: " + actionOrClass);
    }

    /** The next activity the screen started with this action or class (others skipped). */
    public static Intent nextStarted(Activity activity, String actionOrClass) throws Exception {
        for (int i = 0; i < 50; i++) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                idle(100);
            } else if (matches(started, actionOrClass)) {
                return started;
            }
        }
        throw new AssertionError("not started: " + actionOrClass);
    }

    private static boolean matches(Intent intent, String actionOrClass) {
        return actionOrClass.equals(intent.getAction())
                || (intent.getComponent() != null && actionOrClass.equals(intent.getComponent().getClassName()));
    }

    /** What TransmitSelectContact hands back when one friend is chosen. */
    public static Intent chosen(User friend) {
        ContactInfo contact = new ContactInfo();
        contact.setFriend_id(friend.userId);
        ArrayList<ContactInfo> friends = new ArrayList<ContactInfo>();
        friends.add(contact);
        return new Intent().putExtra("contactselectbackkey", friends)
                .putExtra("circleselectbackkey", new ArrayList<ContactInfo>());
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first visible view under root that shows the text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /** A small JPEG on the device, as the picker or the camera hands it over; listed in the media store. */
    public static String deviceImage(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        MediaStoreProvider.images.add(file.getPath());
        return file.getPath();
    }

    /**
     * The device's media store: it scans a file handed to the camera into a URI and lists the
     * images on the device, one row (_data, _id) each.
     */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<String> images = new ArrayList<String>();
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            for (int i = 0; i < images.size(); i++) {
                cursor.addRow(new Object[]{images.get(i), i + 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
