/*
 * Builds JSON requests that carry device headers on every call: a persistent random device id, the
 * device series, the app version, the OS name and the OS version. The constructor passes the
 * method, URL, body and listener to the superclass, sets a d_2 on it, and then fills the header
 * map that a() returns.
 */
package com.norrevo.csyj.data;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.DeviceInfo;
import com.netroid.ad;
import com.netroid.d_2;
import com.netroid.q;
import com.netroid.b.c;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ApiRequest extends c {
	// 默认请求优先级
	private ad priority = null;

	private int timeoutMs = 20000;
	
	private Map<String, String> headers = new HashMap<>();

	// 请求的参数
	private Map<String, String> params = new HashMap<>();
	
	public ApiRequest(int method, String url, JSONObject jsonRequest,
			q<JSONObject> listener) {
		super(method, url, jsonRequest, listener);
		
		a(new d_2(45000, 0, 1.0F));
		addDeviceHeaders();
	}

	/**
	 * The device id is made only once, as a random UUID with its dashes removed (32 hex
	 * characters). It is saved under "uuid" so that later requests send the same value. If
	 * AppContext has no instance, the id header is left out.
	 */
	private void addDeviceHeaders() {
		AppContext ctx = AppContext.getInstance();		
		if(ctx!=null){
			String deviceId = ctx.getPreferences().getString("uuid", "");
			if(TextUtils.isEmpty(deviceId)){
				deviceId = UUID.randomUUID().toString().replaceAll("-", "");
				// commit() writes the value synchronously, so a request built right after this one
				// reads the id that was just saved.
				ctx.getPreferences().edit().putString("uuid", deviceId).commit();
			}
			addHeader("CSYJ_PPA_DEVICE_ID", deviceId);
		}
		addHeader("CSYJ_DEVICE_SERIES", DeviceInfo.getDeviceSeries());
		try {
			// The version is sent with the prefix "cyhz_". If the package lookup fails, the header
			// is still sent, but with an empty value.
			addHeader("CSYJ_APP_VERSION", "cyhz_" +DeviceInfo.getAppVersion(AppContext.getInstance()));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			addHeader("CSYJ_APP_VERSION", "");
		}
		addHeader("CSYJ_OS", "android");
		addHeader("CSYJ_OS_VERSION", DeviceInfo.getOsVersion());
		
	}

	/**
	 * Returns the map filled by addDeviceHeaders, along with any headers added later through
	 * addHeader.
	 */
	@Override
	public Map<String, String> a() {
		return headers;
	}

	public void addHeader(String key, String value) {
		headers.put(key, value);
	}

	@Override
	public ad b() {
		// Falls back to ad.NORMAL whenever priority is null.
		return priority != null ? priority : ad.NORMAL;
	}
}
