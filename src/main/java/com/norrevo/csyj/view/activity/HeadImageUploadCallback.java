/*
 * Handles a reply for MySettingsActivity by showing a fixed toast and storing the image URL given
 * at construction in the cached AccessInfo.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.JsonSyntaxException;

class HeadImageUploadCallback extends BaseJsonListener
{

    final MySettingsActivity settingsActivity;
    final String headImageUrl;

    HeadImageUploadCallback(MySettingsActivity mysettingsactivity, Context context, String imageUrl)
    {
        super(context);
        settingsActivity = mysettingsactivity;
        headImageUrl = imageUrl;
    }

    @Override
    public void onDataString(String data)
    {
        try
        {
            settingsActivity.showToast("\u4E0A\u4F20\u5934\u50CF\u6210\u529F\uFF01");
            // The reply data is not read. Only the AccessInfo object returned by the store is
            // changed, and setAccessInfo is not called here.
            AppContext.getInstance().getAccessStore().getAccessInfo().setHead_image(headImageUrl);
        }
        catch (JsonSyntaxException jsonsyntaxexception)
        {
            jsonsyntaxexception.printStackTrace();
        }
    }
}
