/*
 * Base list adapter that keeps a growing item list and fills row views from item getters by
 * reflection. bindProperty looks up a no-argument method by name on itemClass and calls it on the
 * item at the position. It passes the String result to bindValue together with the BindType stored
 * in the view's tag, and subclasses override bindValue to handle more types. addItems appends to
 * the list, and getItems hands out the same list.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindAdapter<T> extends BaseAdapter {
    public Context context;

    public LayoutInflater inflater;

    private List<T> items = new ArrayList<>();

    Class<T> itemClass;

    public List<T> getItems() {
        return items;
    }

    public BaseBindAdapter(Context context, Class itemClass) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemClass = itemClass;
    }
    public void bindValue(BindType bindType, View view, String value) {
        switch (bindType) {
            case TEXT:
                ((TextView) view).setText(value);
                break;
        }
    }
    /**
     * A missing method or a failed or denied call is printed and leaves the view unchanged; the
     * getter must return a String and the view's tag must be a BindType.
     */
    public void bindProperty(String property, View view, int position) {
        try {
            T t = getItems().get(position);
            Method method = itemClass.getMethod(property);
            String result = (String) method.invoke(t);
            bindValue((BindType) view.getTag(), view, result);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
