/*
 * Reads the hot city list from the cities field of the reply and passes it to showHotCityList for
 * the owner.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class PublishCarCityResponseHandler extends BaseJsonListener<CityHot> {
    final CityChooseView_PublishCar owner;

    PublishCarCityResponseHandler(CityChooseView_PublishCar view, Context context) {
        super(context);
        owner = view;
    }

    @Override
    public void onDataString(String data) {
        super.onDataString(data);
        try {
            // Any failure, such as a missing cities field or bad JSON, is printed and nothing is
            // shown.
            JSONObject jsonObject = new JSONObject(data);
            List<CityHot> cities =
                    new Gson().fromJson(jsonObject.getString("cities"),
                            new PublishCarCityTypeToken(this).getType());
            CityChooseView_PublishCar.showHotCityList(owner, cities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
