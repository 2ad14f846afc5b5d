/*
 * Login screen that pre-fills the username and password fields from the "SETTING_Infos"
 * preferences. It hands register, retrieve-password and login clicks to separate listener classes
 * that each get this activity. It also offers a static, cached app version string.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevo.csyj.base.AccessStore;
import com.ex.widget.processbutton.iml.ActionProcessButton;
import com.example.zhihuangtongerqi.R;

public class Login extends BaseActivity{

	EditText usernameEdit;
	EditText passwordEdit;
	private TextView registerPassView;
	ActionProcessButton loginButton;
	ActionProcessButton forgetPasswordText;
	private ActionProcessButton registerButton;
	SharedPreferences settings;
	public static String cachedVersion="";
	/**
	 * Builds "versionName_v_versionCode", for example "2.1_v_7", once and caches it in a static
	 * field. If the package lookup fails the cache stays empty, so "" is returned and the lookup
	 * is tried again on the next call.
	 */
	public static String getVersion(Context context){
		String version="";
		if(!TextUtils.isEmpty(cachedVersion)) {
			version=cachedVersion;
		} else {
			try {
				cachedVersion=context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName+"_v_"+context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			version=cachedVersion;
		}
		return version;
	}
	
	@Override
	public void initFlags() {
		useContentWrapper = false;
	}
	
	@Override
	public void initViews() {
		setContentLayout(R.layout.login);
		usernameEdit=(EditText)findViewById(R.id.number);
		passwordEdit=(EditText)findViewById(R.id.passsword);
		registerPassView = (TextView)findViewById(R.id.registerpass);
		loginButton=(ActionProcessButton)findViewById(R.id.login_btn);
		// Both fields refer to the same login button.
		forgetPasswordText=loginButton;
		registerButton = (ActionProcessButton)findViewById(R.id.register);
		
		settings=getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
		// Saved credentials default to empty strings, so the fields are blank on a first run.
		String username=settings.getString("USERNAME","");
		String password=settings.getString("PASSWORD","");
		
		usernameEdit.setText(username);
		passwordEdit.setText(password);
	}

	@Override
	public void initListeners() {
		registerPassView.setOnClickListener(new LoginRetrieveClick(this));
		registerButton.setOnClickListener(new LoginRegisterClick(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}
	AccessStore authManager;
	AccessStore preferences;
	@Override
	public void initData() {
		authManager = AccessStore.getInstance(this);
		// Both fields hold the same AccessStore instance.
		preferences = authManager;
	}
	
	@Override
	public void afterInit() {
		
	}
}
