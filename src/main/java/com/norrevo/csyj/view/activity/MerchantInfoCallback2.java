/*
 * On a successful merchant-info reply, fills the company name and address views from the
 * UserMerchantInfo. onSuccess casts the object and delegates to showMerchantInfo, which calls the
 * base onSuccess itself, so the base handling runs once.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.UserMerchantInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

class MerchantInfoCallback2 extends BaseJsonListener<UserMerchantInfo> {
    final UpdateCorporateInformation activity;

    MerchantInfoCallback2(final UpdateCorporateInformation activity, Context context){
        super(context);
        this.activity = activity;
    }

    public void showMerchantInfo(UserMerchantInfo object) {
        super.onSuccess(object);

        this.activity.companyNameView.setText(object.getMerchant_name());
        this.activity.companyLocationView.setText(
                object.getMerchant_address());
    }

    @Override
    public void onSuccess(Object object) {
        showMerchantInfo((UserMerchantInfo) object);
    }
}
