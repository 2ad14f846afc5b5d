/*
 * Reacts to a JSON reply for the ManageCircle screen by showing a fixed toast, reporting RESULT_OK
 * and closing the activity.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

class AddMemberCallback extends BaseJsonListener
{

    final ManageCircle manageCircleActivity;

    AddMemberCallback(ManageCircle managecircle, Context context)
    {
        super(context);
        manageCircleActivity = managecircle;
    }

    @Override
    public void onDataString(String data)
    {
        Toast.makeText(manageCircleActivity, "\u6DFB\u52A0\u6210\u5458\u6210\u529F!", Toast.LENGTH_SHORT).show();
        // The result must be set before finish() so the launching activity receives RESULT_OK in
        // onActivityResult.
        manageCircleActivity.setResult(Activity.RESULT_OK);
        manageCircleActivity.finish();
    }
}
