/*
 * After the server accepts a new merchant name, puts the name captured when the request was built
 * into companyNameView. A failed request leaves the old name on screen.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class SetMerchantNameCallback extends BaseJsonListener<Object> {

    final String merchantName;
    final UpdateCorporateInformation activity;

    SetMerchantNameCallback(final UpdateCorporateInformation activity,
                            Context context,
                            String merchantName){
        super(context);
        this.activity = activity;
        this.merchantName = merchantName;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        this.activity.companyNameView.setText(merchantName);
    }
}
