/*
 * After the server accepts a new merchant address, writes the address captured at request time
 * into companyLocationView. The view therefore changes only on success and shows exactly the text
 * that was submitted.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class SetMerchantAddressCallback extends BaseJsonListener<Object> {
    final String merchantAddress;
    final UpdateCorporateInformation activity;

    SetMerchantAddressCallback(final UpdateCorporateInformation activity,
                               Context context,
                               String merchantAddress){
        super(context);
        this.activity = activity;
        this.merchantAddress = merchantAddress;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        this.activity.companyLocationView.setText(this.merchantAddress);
    }
}
