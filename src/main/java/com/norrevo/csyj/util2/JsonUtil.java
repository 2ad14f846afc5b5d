/*
 * Converts JSON text to entities with Gson, either one object or each element of a JSON array.
 */
package com.norrevo.csyj.util2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonUtil {
    public static <T>T fromJson(String dataStr, Class<T> tClass, Gson gson) {
      return   gson.fromJson(dataStr, tClass);

    }

    /**
     * Elements are parsed one by one with a shared Gson; on a JSONException the list built so far
     * is returned, empty for non-array text.
     */
    public static <T> List<T> fromJsonList(String dataStr, Class<T> entityClass) {
        Gson gson = new Gson();
        List<T> list=new ArrayList();
        T entity;
        try
        {
            JSONArray jsonArray = new JSONArray(dataStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                entity=fromJson(jsonArray.getString(i),entityClass,gson);
                list.add(entity);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return list;

    }
}
