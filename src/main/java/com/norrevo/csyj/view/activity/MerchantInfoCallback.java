/*
 * Fills MySettingsActivity's merchant name and address fields from the parsed UserMerchantInfo
 * reply.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.UserMerchantInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

class MerchantInfoCallback extends BaseJsonListener<UserMerchantInfo>
{

    final MySettingsActivity settingsActivity;

    MerchantInfoCallback(MySettingsActivity mysettingsactivity, Context context)
    {
        super(context);
        settingsActivity = mysettingsactivity;
    }

    @Override
    public void onObjectParsed(UserMerchantInfo result)
    {
        bindMerchantInfo(result);
    }

    /**
     * onObjectParsed routes here. The base handling runs first, then both fields are overwritten
     * with whatever the reply holds; a null value shows as empty.
     */
    public void bindMerchantInfo(UserMerchantInfo usermerchantinfo)
    {
        super.onObjectParsed(usermerchantinfo);
        settingsActivity.merchantNameEdit.setText(usermerchantinfo.getMerchant_name());
        settingsActivity.merchantAddressEdit.setText(usermerchantinfo.getMerchant_address());
    }
}
