/*
 * Parses the province list JSON, stores it in the owner's provinces and binds it to the chooser.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class ProvinceResponseHandler extends BaseJsonListener {
    final CityChooseView_ owner;

    ProvinceResponseHandler(CityChooseView_ view, Context context) {
        super(context);
        owner = view;
    }

    @Override
    public void onDataString(String data) {
        try {
            // If parsing throws, the assignment never happens, so provinces keeps its earlier
            // value and bindProvinces is not called.
            owner.provinces = new Gson().fromJson(data, new ProvinceTypeToken(this).getType());
            owner.bindProvinces(owner.provinces);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
