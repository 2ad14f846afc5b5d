/*
 * Process-wide store of the signed-in user's credentials and other key-value settings, kept in a
 * Properties file named config inside the app's private config directory. Every setter goes
 * through setProperty, which loads the whole file, changes one key and writes it all back. The
 * AccessInfo object is also cached in memory and rebuilt from its JSON form on first read.
 */
package com.norrevo.csyj.base;

import android.content.Context;

import com.norrevo.csyj.entity.AccessInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AccessStore {

	private static AccessStore instance;

	/**
	 * The context from the first call is kept for the rest of the process; contexts passed later
	 * are ignored.
	 */
	public static AccessStore getInstance(Context context) {
		if (instance == null) {
			instance = new AccessStore();
			instance.context = context;
		}
		return instance;
	}

	private Context context;
	private AccessInfo accessInfo = null;

	private void saveProperties(Properties p) {
		FileOutputStream f = null;
		try {
			File pf = context.getDir("config", Context.MODE_PRIVATE);
			File file = new File(pf, "config");
			f = new FileOutputStream(file);
			p.store(f, null);
			f.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				f.close();
			} catch (Exception e) {
			}
		}
	}

	public String getUserId() {
		return getProperty("userid");
	}

	public void setExpiresIn(long expressIn) {
		setProperty("expiresIn", String.valueOf(expressIn));
	}

	public void setAccessInfo(AccessInfo accessInfo) {
		this.accessInfo = accessInfo;
		setProperty("user_info", new Gson().toJson(accessInfo));
	}

	public void setAccessToken(String accessToken) {
		setProperty("accessToken", accessToken);
	}

	/**
	 * A null value removes the key instead of storing it, so setUserId(null) deletes userid from
	 * the file.
	 */
	public void setProperty(String key, String value) {
		Properties props = loadProperties();
		if (value == null) {
			props.remove(key);
		} else {
			props.setProperty(key, value);
		}
		saveProperties(props);
	}

	/**
	 * 保存用户授权信息
	 * 
	 * @param id
	 *            用户ID
	 * @param accessToken
	 * @param accessSecret
	 * @param expiresIn
	 *            过期时间
	 * @param name
	 *            用户名
	 * @param headimg
	 *            头像图片
	 */
	public void saveAccessInfo(String id, String accessToken,
			String accessSecret, long expiresIn, String name, String headimg) {

		// expiresIn goes only into its own property, not into the AccessInfo object. The seven
		// setters below each load and rewrite the whole file.
		if (accessInfo == null) {
			accessInfo = new AccessInfo();
		}
		accessInfo.setUser_id(id);
		accessInfo.setAuth_code(accessToken);
		accessInfo.setAccessSecret(accessSecret);
		accessInfo.setUser_name(name);
		accessInfo.setHead_image(headimg);

		setAccessToken(accessToken);
		setAccessSecret(accessSecret);
		setExpiresIn(expiresIn);
		setUserId(id);
		setUserName(name);
		setUserHeadImage(headimg);
		setAccessInfo(accessInfo);
	}

	public static AccessStore getAccessStore(Context context) {
		return getInstance(context);
	}

	public AccessInfo getUser() {
		return getAccessInfo();
	}

	public AccessInfo getUserInfo() {
		return getAccessInfo();
	}

	public AccessInfo getCurrentUser() {
		return getAccessInfo();
	}

	public AccessInfo getAccessInfo() {
		// Gson returns null for a missing user_info, so accessInfo stays null and the file is read
		// again on the next call.
		if (accessInfo == null) {
			accessInfo = new Gson().fromJson(getProperty("user_info"),
					AccessInfo.class);
		}
		return accessInfo;
	}

	public void setAccessSecret(String accessSecret) {
		setProperty("accessSecret", accessSecret);
	}

	public Properties loadProperties() {
		Properties props = new Properties();
		FileInputStream f = null;
		try {
			File pf = context.getDir("config", Context.MODE_PRIVATE);
			// Every exception is swallowed, so a missing or unreadable file leaves props empty and
			// getProperty then returns null.
			f = new FileInputStream(pf.getPath() + File.separator + "config");
			props.load(f);
		} catch (Exception e) {
		} finally {
			try {
				f.close();
			} catch (Exception e) {
			}
		}
		return props;
	}

	public void setUserId(String id) {
		setProperty("userid", id);
	}

	public void setUserName(String name) {
		setProperty("username", name);
	}

	public void setUserHeadImage(String image) {
		setProperty("userheadimage", image);
	}

	public String getProperty(String key) {
		Properties props = loadProperties();
		return (props != null) ? props.getProperty(key) : null;
	}

}
