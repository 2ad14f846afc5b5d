package com.norrevo.csyj.util2;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.dynamic.DynamicPushEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DynamicPushCache {
    
    /**
     * The list's toString gives "[a, b]", so each element's toString must print one JSON value for
     * the text to parse.
     */
    public static <T> String toJsonArray(List<T> list) {
        JSONArray array = null;
        try {
            array = new JSONArray(list.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }
    
    public static List<DynamicPushEntity> loadDynamicPushList() {
        return loadDynamicPushList(AppContext.getInstance().getPreferences(),
                "dynamicpushmesagekey");
    }

    public static List<DynamicPushEntity> loadDynamicPushList(
            SharedPreferences sharedPreferences, String key) {
        // A missing key reads as "", which yields an empty list.
        String json = sharedPreferences.getString(key, "");
        Log.d("debug", "----------->>" + json);
        return parseJsonList(json, DynamicPushEntity.class);
    }

    /**
     * Null or empty text gives an empty list, and JSON array syntax errors are printed and caught.
     * Gson's runtime parse exceptions are not caught here.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    list.add(gson.fromJson(array.get(i).toString(), clazz));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static void putPreferenceString(SharedPreferences preferences,
            String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public static void addDynamicPush(String value) {
        appendDynamicPush(AppContext.getInstance().getPreferences(),
                "dynamicpushmesagekey", value);
    }

    /**
     * After removal, loadDynamicPushList returns an empty list.
     */
    public static void clearDynamicPush() {
        removePreference(AppContext.getInstance().getPreferences(),
                "dynamicpushmesagekey");
    }

    public static void removePreference(SharedPreferences preferences,
            String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * value must be the JSON of one DynamicPushEntity. The whole stored list is read, extended and
     * rewritten under key.
     */
    public static void appendDynamicPush(SharedPreferences sharedPreferences,
            String key, String value) {
        String dynamicPushs = sharedPreferences.getString(key, null);
        List<DynamicPushEntity> dynamicPushList = null;
        if (TextUtils.isEmpty(dynamicPushs)) {
            dynamicPushList = new ArrayList<DynamicPushEntity>();
        } else {
            dynamicPushList = parseJsonList(dynamicPushs,
                    DynamicPushEntity.class);
        }
        Gson gson = new Gson();
        DynamicPushEntity dynamicPush = gson.fromJson(
                value, DynamicPushEntity.class);
        dynamicPushList.add(dynamicPush);
        putPreferenceString(sharedPreferences, key, toJsonArray(dynamicPushList));
    }
}
