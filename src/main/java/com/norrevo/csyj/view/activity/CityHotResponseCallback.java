/*
 * Handles the hot-city response for CarDetailTransmit: it reads the "cities" value with Gson,
 * turns the list into views through groupByLetter, wires their clicks and lays them out in a row
 * in hotCityContainer. When the list is empty or missing, the check-box listener is removed so the
 * toggle cannot select a city.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class CityHotResponseCallback extends BaseJsonListener<CityHot> {

    CityHotResponseCallback(CarDetailTransmit carDetailTransmit, Context context) {
        super(context);
        this.transmit = carDetailTransmit;
    }

    @Override
    public void onDataString(String dataJson) {
        super.onDataString(dataJson);

        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            List<CityHot> cityList = new Gson().fromJson(jsonObject.getString("cities"), new CityHotListType2(this).getType());
            if (cityList != null && cityList.size() > 0) {
                // hotCityViews is assigned before the clicks are bound, because
                // CheckBoxClickListener reads this same list later.
                transmit.hotCityViews = transmit.groupByLetter(cityList);
                transmit.bindHotCityClicks(transmit.hotCityViews);
                // Each city view is 66 dp wide and fills the row's height, with a right margin
                // taken from uiMargin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(transmit, 66f), LinearLayout.LayoutParams.MATCH_PARENT);
                params.rightMargin = (int) transmit.getResources().getDimension(R.dimen.uiMargin);
                for (View view : transmit.hotCityViews) {
                    transmit.hotCityContainer.addView(view, params);

                }
            } else {
                transmit.checkImage.setOnClickListener(null);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }

    final CarDetailTransmit transmit;
}
