/*
 * Parses the emission standard list JSON, sorts it by id from highest to lowest, caches it as
 * DataCache sub-menus and shows it in the owning picker.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.List;

class EmissionResponseHandler extends BaseJsonListener {
    final EmissionSelectView owner;

    EmissionResponseHandler(final EmissionSelectView emissionSelectView, Context context) {
        super(context);
        owner = emissionSelectView;
    }

    @Override
    public void onDataString(String data) {
        try {
            List<MenuItem> emissions = new Gson().fromJson(data, new EmissionTypeToken(this).getType());
            // Sorting failures are caught on their own, so any exception from the comparator is
            // printed and the list is still cached and shown in its parsed order.
            try {
                Collections.sort(emissions, new MenuItemIdComparator(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            DataCache.getInstance(owner.context).setSubMenus(emissions);
            owner.setItems(emissions);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
