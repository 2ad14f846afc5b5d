/*
 * On the a callback it runs the base handling, then clears the inquiry view's selectedParams. On a
 * data response it closes the view without reading the body.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.JsonSyntaxException;

class InquiryViewCallback extends BaseJsonListener {
    final InquiryView view;

    InquiryViewCallback(InquiryView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void a() {
        super.a();
        view.selectedParams.clear();
    }

    @Override
    public void onDataString(String dataString) {
        try {
            view.finish();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
