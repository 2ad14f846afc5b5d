/*
 * Handles a raw-JSON login request made through LoginClickListener. It shows progress on
 * LoginNew's forgetPasswordText and acts on the reply's err_no. On code 0, the data object is
 * saved to the activity's preferences with the user type given at construction, MqConnector starts
 * and Main opens. Other codes set the progress to -1.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.widget.Toast;

import com.norrevo.csyj.data.MqConnector;
import com.netroid.q;
import com.netroid.r;
import com.testin.agent.TestinAgent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener extends q<JSONObject>
{
    final String userType;
    final LoginClickListener owner;

    LoginResponseListener(LoginClickListener listener, String type)
    {
        super();
        owner = listener;
        userType = type;
    }

    @Override
    public void a()
    {
        super.a();
        owner.loginActivity.forgetPasswordText.setProgress(10);
    }

    @Override
    public void a(long total, long done)
    {
        super.a(total, done);
        // Turns done and total into a percentage. For example, done 50 of total 200 gives
        // 100*50/200 = 25; the long arithmetic avoids int overflow before the cast.
        owner.loginActivity.forgetPasswordText.setProgress((int)(100L * done / total));
    }

    @Override
    public void onError(r error)
    {
        Toast.makeText(owner.loginActivity, (new StringBuilder("\u767B\u5F55\u5931\u8D25 : ")).toString(), Toast.LENGTH_SHORT).show();
        owner.loginActivity.forgetPasswordText.setProgress(-1);
    }

    @Override
    public void a(JSONObject response)
    {
        // optInt returns 0 when err_no is missing or not a number, so such a reply takes the
        // success branch.
        switch (response.optInt("err_no"))
        {
        case 0:
            JSONObject data;
            try
            {
                // The data field is read as a string and parsed again, which works whether the
                // field holds a JSON object or its JSON text.
                data = new JSONObject(response.optString("data"));
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                data = null;
            }
            owner.loginActivity.preferences.saveAccessInfo(data.optString("user_id"), data.optString("auth_code"), String.valueOf(userType), 100L, data.optString("user_name"), data.optString("head_image"));
            TestinAgent.setUserInfo(owner.loginActivity.preferences.getAccessInfo().getUser_name());
            try
            {
                MqConnector.start(owner.loginActivity.getApplicationContext());
                Intent intent = new Intent(owner.loginActivity, Main.class);
                owner.loginActivity.startActivity(intent);
                owner.loginActivity.finish();
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            // Shown even when MqConnector.start throws, because that catch only logs. In that case
            // Main is not opened and the login screen stays.
            Toast.makeText(owner.loginActivity, "\u767B\u5F55\u6210\u529F", Toast.LENGTH_SHORT).show();
            break;

        case 1112: 
            owner.loginActivity.forgetPasswordText.setProgress(-1);
            Toast.makeText(owner.loginActivity, "\u5BC6\u7801\u9519\u8BEF", Toast.LENGTH_SHORT).show();
            break;

        default:
            owner.loginActivity.forgetPasswordText.setProgress(-1);
            break;
        }
    }

    @Override
    public void b()
    {
        super.b();
        owner.loginActivity.forgetPasswordText.setProgress(100);
    }
}
