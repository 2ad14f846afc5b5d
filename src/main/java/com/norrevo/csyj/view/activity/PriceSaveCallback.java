/*
 * Once the save reply arrives, runs the base handling, reloads the AttentionSetting screen through
 * its static instance and closes PriceSetting.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class PriceSaveCallback extends BaseJsonListener
{

    final PriceSetting priceSettingActivity;

    PriceSaveCallback(PriceSetting pricesetting, Context context)
    {
        super(context);
        priceSettingActivity = pricesetting;
    }

    @Override
    public void onDataString(String data)
    {
        super.onDataString(data);
        AttentionSetting.instance.loadData();
        priceSettingActivity.finish();
    }
}
