package com.norrevo.csyj.util2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrevo.csyj.util.ApiUrlBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 通用工具方法
 */
public class AppUtils {

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * 拼接请求url：keys与values按下标配对，并加上公共参数
     */
    public static String mergeTemplate(String path, String[] keys, String[] values) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        return ApiUrlBuilder.buildUrlWithParams(path, params);
    }

    public static String buildUrlWithParams(String path, String[] keys, String[] values) {
        return mergeTemplate(path, keys, values);
    }

    /**
     * 对列表中每一项调用getter，结果以逗号连接
     */
    public static String joinMethodResults(Class<?> itemClass, List<?> items, String getterName) {
        StringBuilder sb = new StringBuilder();
        try {
            Method getter = itemClass.getMethod(getterName);
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(getter.invoke(items.get(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 对列表中每一项调用setter(value)
     */
    public static void invokeStringSetter(Class<?> itemClass, String setterName, String value, List<?> items) {
        try {
            Method setter = itemClass.getMethod(setterName, String.class);
            for (Object item : items) {
                setter.invoke(item, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扩大输入框的点击区域为rect（相对于父控件）
     */
    public static void setTouchArea(EditText editText, Rect rect) {
        View parent = (View) editText.getParent();
        parent.setTouchDelegate(new TouchDelegate(rect, editText));
    }

    /**
     * 向上下左右扩大控件的点击区域，在父控件布局后生效
     */
    public static void expandTouchArea(View view, int top, int bottom, int left, int right) {
        View parent = (View) view.getParent();
        parent.post(new TouchAreaExpandTask(view, top, bottom, left, right));
    }

    /**
     * 取json中key对应的值，json无法解析或没有该key时返回null
     */
    public static Object getJsonValue(String json, String key) {
        try {
            return new JSONObject(json).opt(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * MQ连接信息，原样返回
     */
    public static RabbitMQConf signAuthInfo(DefaultRabbitMQConf conf) {
        return conf;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 当前网络类型（ConnectivityManager.TYPE_*），无网络时返回-1
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public static String encodeBase64(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }


    /** Registers a receiver of the app's own broadcasts, not exported where the platform asks to be told. */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 通知栏消息，点击后打开intent
     */
    public static Notification buildNotification(Context context, Intent intent, int icon, int appNameRes,
            String ticker, String title, String content) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(context)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setSubText(context.getString(appNameRes))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static JSONObject mapToJsonObject(Map map) {
        return new JSONObject(map);
    }

    /**
     * 联系人（姓名 -> 电话）转为json数组
     */
    public static String contactsToJson(Map<String, String> contacts) throws JSONException {
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> entry : contacts.entrySet()) {
            JSONObject contact = new JSONObject();
            contact.put("name", entry.getKey());
            contact.put("phone", entry.getValue());
            array.put(contact);
        }
        return array.toString();
    }

    /**
     * 输入框获取焦点，返回输入法管理器
     */
    public static InputMethodManager showSoftKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 收起输入框的软键盘
     */
    public static void toggleSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
