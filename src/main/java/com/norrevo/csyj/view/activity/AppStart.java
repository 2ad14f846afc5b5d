/*
 * Shows a fullscreen splash that fades in over two seconds while it requests a cache setting from
 * the server. checkLogin picks the next screen from the stored access info and a saved preference.
 * initView must load the preferences before checkLogin reads them.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.data.MqConnector;
import com.norrevo.csyj.entity.AccessInfo;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.example.zhihuangtongerqi.R;

import java.io.IOException;
import java.util.HashMap;

public class AppStart extends BaseActivity {
    public static int launchCount = 0;
    SharedPreferences settings;
    private View splashView;

    public AppStart() {
    }

    /**
     * Main is reached only when user id, access secret and auth code are all non-empty and
     * rememberpassword is 0; 0 is also the value when the key is absent. If starting the message
     * connector throws IOException, login opens instead. A nonzero rememberpassword also leads to
     * login. Missing or partial credentials send the user to the guide.
     */
    final void checkLogin() {
        AccessInfo accessinfo = AppContext.getInstance().getAccessStore().getAccessInfo();
        if (accessinfo != null && !TextUtils.isEmpty(accessinfo.getUser_id()) && !TextUtils.isEmpty(accessinfo.getAccessSecret()) && !TextUtils.isEmpty(accessinfo.getAuth_code())) {
            if (settings.getInt("rememberpassword", 0) == 0) {
                try {
                    MqConnector.start(getApplicationContext());
                    Navigator.openMain(this);
                } catch (IOException e) {
                    Navigator.openLogin(this);
                    e.printStackTrace();
                }
            } else {
                Navigator.openLogin(this);
            }
            // Every branch finishes the splash, so Back never returns to it.
            finish();
        } else {
            startActivity(new Intent(this, AppGuide.class));
            finish();
        }
    }

    private void requestCacheSetting() {
        AccessStore accessstore = AccessStore.getInstance(this);
        HashMap hashmap = new HashMap();
        String s;
        // With no stored user id, the request sends "0" as user_id.
        if (TextUtils.isEmpty(accessstore.getUserId()))
            s = "0";
        else
            s = accessstore.getUserId();
        hashmap.put("user_id", s);
        hashmap.put("cache_type", "74");
        hashmap.put("with_data", "0");
        String s1 = ApiUrlBuilder.buildQueryUrl("/setting/get_cache", hashmap);
        // The callback receives this activity twice, once as context and once as the owning
        // screen.
        ApiRequest apirequest = new ApiRequest(0, s1, null, new AppStartCacheCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(apirequest);
    }

    @Override
    public void initView() {
        // Private preference file that checkLogin reads rememberpassword from.
        settings = getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
        splashView = View.inflate(this, R.layout.start, null);
        addContentView(splashView);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, so the splash hides the status bar.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        requestCacheSetting();
        // Opacity rises from 0.3 to fully opaque over 2000 ms.
        AlphaAnimation alphaanimation = new AlphaAnimation(0.3F, 1.0F);
        alphaanimation.setDuration(2000L);
        splashView.startAnimation(alphaanimation);
        alphaanimation.setAnimationListener(new SplashAnimationListener(this));
    }

    @Override
    public boolean isDefaultStyleEnabled() {
        return false;
    }

}
