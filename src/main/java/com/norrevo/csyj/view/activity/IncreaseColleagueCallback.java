/*
 * Handles the add-colleague response by reading result_type after the base listener has processed
 * the body.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

class IncreaseColleagueCallback extends BaseJsonListener<Object> {
    final IncreaseColleague colleague;

    IncreaseColleagueCallback(IncreaseColleague colleague, Context context) {
        super(context);
        this.colleague = colleague;
    }

    @Override
    public void onDataString(String dataString) {
        super.onDataString(dataString);

        try {
            JSONObject jsonObject = new JSONObject(dataString);
            String result = jsonObject.getString("result_type");
            // "1" only shows a toast and keeps the screen open, while "2" shows a toast and closes
            // it. Any other value, or a JSON error, changes nothing on screen.
            if (result.equals("1")) {
            	colleague.showToast("该同事已添加");
            } else if (result.equals("2")) {
            	colleague.showToast("等待确认");
            	colleague.finish();
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
