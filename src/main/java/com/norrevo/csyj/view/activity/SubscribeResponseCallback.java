/*
 * When the save request returns data, marks BrandSetting's series as loaded, shows a toast that
 * the followed series were changed, then runs the optional completion callback.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class SubscribeResponseCallback extends BaseJsonListener {

    SubscribeResponseCallback(BrandSetting brandSetting, Context context, CityDoneCallback callback) {
        super(context);
        this.brandSetting = brandSetting;
        this.callback = callback;
    }

    @Override
    public void onDataString(String dataJson) {
        brandSetting.seriesLoaded = true;
        brandSetting.showToast("关注车系已修改");
        // The callback may be null, and then nothing more runs.
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }

    final BrandSetting brandSetting;
    final CityDoneCallback callback;
}
