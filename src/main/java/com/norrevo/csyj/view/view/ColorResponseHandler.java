/*
 * Turns the colour list JSON into menu items, caches them in DataCache and hands them to the
 * owning picker.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

class ColorResponseHandler extends BaseJsonListener {
    final ColorSelectView owner;

    ColorResponseHandler(final ColorSelectView colorSelectView, Context context) {
        super(context);
        owner = colorSelectView;
    }

    @Override
    public void onDataString(String data) {
        try {
            // The TypeToken supplies the generic list type. Malformed JSON throws
            // JsonSyntaxException, which is printed and leaves both the cache and the picker
            // untouched.
            List<MenuItem> colors = new Gson().fromJson(data, new ColorTypeToken(this).getType());
            DataCache.getInstance(owner.context).setMenus(colors);
            owner.setItems(colors);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
