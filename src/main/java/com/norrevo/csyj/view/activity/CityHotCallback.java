/*
 * Fills the hot-city row of CarDetailTransmitConfirm from a JSON response. The cities value is
 * parsed into cityList and turned into views, and click handlers are bound. The first city is then
 * selected by clicking it, and each view is added to hotCityContainer at a fixed size.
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

class CityHotCallback extends BaseJsonListener<CityHot> {
    final CarDetailTransmitConfirm confirm;

    CityHotCallback(CarDetailTransmitConfirm confirm1, Context context) {
        super(context);
        confirm = confirm1;
    }

    @Override
    public void onDataString(String s) {
        // The base handling runs before the local parsing.
        super.onDataString(s);
        try {
            JSONObject jsonobject = new JSONObject(s);
            Gson gson = new Gson();
            // The cities value is read as a string with getString and parsed again by Gson, with
            // CityHotListType supplying the element type.
            confirm.cityList = (List) gson.fromJson(jsonobject.getString("cities"), new CityHotListType(this).getType());
            if (confirm.cityList != null && confirm.cityList.size() > 0) {
                confirm.hotCityViews = confirm.createHotCityViews(confirm.cityList);
                confirm.bindHotCityClicks(confirm.hotCityViews);
                // performClick runs the listener that bindHotCityClicks set, so the first city
                // starts out selected.
                confirm.hotCityViews.get(0).performClick();
                // Every view is 66 by 27 dp, converted to pixels by dpToPx, and all views share
                // this one LayoutParams object.
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(AppUtils.dpToPx(confirm, 66F), AppUtils.dpToPx(confirm, 27F));
                layoutparams.rightMargin = (int) confirm.getResources().getDimension(R.dimen.uiMargin);
                for (View view : confirm.hotCityViews) {
                    confirm.hotCityContainer.addView(view, layoutparams);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
