/*
 * Handles a password-change reply for MySettingUpdatePassword. It shows a toast, saves the
 * password, takes the new auth_code from the reply and stores the updated AccessInfo before
 * closing the screen.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeCallback extends BaseJsonListener
{

    final MySettingUpdatePassword passwordActivity;

    PasswordChangeCallback(MySettingUpdatePassword mysettingupdatepassword, Context context)
    {
        super(context);
        passwordActivity = mysettingupdatepassword;
    }

    @Override
    public void onDataString(String data)
    {
        try
        {
            Toast.makeText(passwordActivity, "\u4FEE\u6539\u6210\u529F", Toast.LENGTH_SHORT).show();
            // The confirmation field's text is stored under PASSWORD in settingsPrefs, and commit
            // writes it synchronously.
            passwordActivity.settingsPrefs.edit().putString("PASSWORD", passwordActivity.passwordAgainEdit.getText().toString()).commit();
            try
            {
                // If the reply is not a JSON object or lacks auth_code, the exception is logged
                // and the screen stays open, though the password was already saved above.
                String authCode = (new JSONObject(data)).getString("auth_code");
                AppContext.getInstance().getAccessStore().getAccessInfo().setAuth_code(authCode);
                // Hands the modified AccessInfo back to the store's setAccessInfo after its auth
                // code was changed in place.
                AppContext.getInstance().getAccessStore().setAccessInfo(AppContext.getInstance().getAccessStore().getAccessInfo());
                passwordActivity.finish();
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
        catch (JsonSyntaxException jsonsyntaxexception)
        {
            jsonsyntaxexception.printStackTrace();
        }
    }
}
