/*
 * Handles the login button. It saves the typed username and password to the SETTING_Infos
 * preferences, hashes the password, checks that both fields are non-empty, then sends a
 * /user/login request with the phone, the hash and the app version. The response goes to a
 * LoginRequestListener that also receives the hash. login and loginActivity refer to the same
 * Login instance.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.Md5Util;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class LoginClickListener implements View.OnClickListener {
	final Login login;
	final Login loginActivity;

	LoginClickListener(Login login) {
		this.login = login;
		this.loginActivity = login;
	}

	@Override
	public void onClick(View v) {
		// Preferences are written before validation, so empty fields are stored too.
		login.settings = login.getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedata = login.settings.edit();
		sharedata.putString("USERNAME", login.usernameEdit.getText().toString());
		sharedata.putString("PASSWORD", login.passwordEdit.getText().toString());
		sharedata.commit();
		String phone = login.usernameEdit.getText().toString();
		String password = login.passwordEdit.getText().toString();
		String version = Login.getVersion(login);

		String after_md5;
		try {
			// The password is hashed with MD5 twice, as hex each time. On
			// UnsupportedEncodingException the hash is null, and that null goes into the request.
			after_md5 = Md5Util.md5Hex(password, null);
			after_md5 = Md5Util.md5Hex(after_md5, null);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			after_md5 = null;
		}
		Animation shake = AnimationUtils.loadAnimation(login, R.anim.shake);// 加载动画资源文件

		if (login.usernameEdit.length() <= 0) {
			Toast.makeText(login, "请输入手机号", Toast.LENGTH_SHORT).show();
			login.usernameEdit.startAnimation(shake);
		} else if (login.passwordEdit.length() <= 0) {
			Toast.makeText(login, "请输入密码", Toast.LENGTH_SHORT).show();
			login.passwordEdit.startAnimation(shake);
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_name", phone);
			params.put("password", after_md5);
			params.put("version_id", version);

			ApiRequest request = new ApiRequest(1, ApiUrlBuilder.buildQueryUrl("/user/login", params), null,
					new LoginRequestListener((LoginNew) login, login, after_md5));
			AppContext.getInstance().getRequestQueue().a(request);
		}

	}
}
