/*
 * Request callback for UpdateCorporateInformation. It runs the base success handling and then
 * finishes the activity, so the screen closes only after the server reports success.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class FinishOnSuccessCallback2 extends BaseJsonListener<Object> {
    final UpdateCorporateInformation activity;

    FinishOnSuccessCallback2(final UpdateCorporateInformation activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        this.activity.finish();
    }
}
