/*
 * Returns to the caller with result code 2000. The external_url from the response goes into the
 * "skip" extra with the title, and the string given at construction goes into "response"; then the
 * activity finishes.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

class ExternalUrlCallback extends BaseJsonListener {
    final CarDetailTransmitConfirm activity;
    final String title;
    final String response;

    ExternalUrlCallback(CarDetailTransmitConfirm confirm, Context context, String s, String s1) {
        super(context);
        activity = confirm;
        title = s;
        response = s1;
    }

    @Override
    public void onDataString(String s) {
        Intent intent = new Intent();

        try {
            intent.putExtra("skip", (new JSONObject(s)).getString("external_url"));
            intent.putExtra("title", title);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        intent.putExtra("response", response);
        activity.setResult(2000, intent);
        activity.finish();
    }
}
