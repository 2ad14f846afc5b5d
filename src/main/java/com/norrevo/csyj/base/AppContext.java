/*
 * Application object that sets up process-wide services in onCreate. It publishes itself as the
 * static instance, opens the AccessStore, picks the API base URL and network type, builds the
 * request queue, image loader and file downloader, then starts NetworkMonitorService. The getters
 * for those services throw until onCreate has run.
 */
package com.norrevo.csyj.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.util2.StringUtils;
import com.ex.image.AppImageLoader;
import com.netroid.ae;

import java.io.File;
import java.util.UUID;

/**
 * 全局应用程序类：用于保存和调用全局应用配置以及访问网络数据
 */
public class AppContext extends Application {

	/**
	 * 全局网络请求队列
	 */
	private ae mRequestQueue;
	/**
	 * 全局图片加载器
	 */
	private AppImageLoader mImageLoader;
	/**
	 * 全局文件下载器
	 */
	private com.netroid.d.d mFileDownloader;

	private AccessStore accessStore;

	private Activity currentActivity;

	private int networkType = -1;

	/**
	 * 程序上下文
	 */
	private static AppContext instance;

	public static AppContext getInstance() {
		return instance;
	}

	public static boolean appEnabled = false;

	private static String userAgent;

	private ae createRequestQueue(com.netroid.a.b diskCache) {
		com.netroid.c.c stack;
		// Chooses the stack class by API level, 9 and up or below; each gets the shared
		// User-Agent.
		if (Build.VERSION.SDK_INT >= 9) {
			stack = new com.netroid.c.d(getUserAgent(), null);
		} else {
			stack = new com.netroid.c.a_2(getUserAgent());
		}

		com.netroid.d.a_2 network = new com.netroid.d.a_2(stack,
				"UTF-8");
		ae volley = new ae(network, 30, diskCache);
		volley.a();
		return volley;
	}

	/**
	 * 获取请求使用的User-Agent
	 * 
	 * @return
	 */
	public static String getUserAgent() {
		// Built once and cached in the static field. Example with version 2.1, code 21, Android
		// 4.4 and model X: after the prefix comes /2.1_21/Android/4.4/X/ followed by the unique
		// id. If package lookup failed, the version part becomes /null_0.
		if (userAgent == null || userAgent == "") {
			// 版本信息：
			StringBuilder ua = new StringBuilder("SAMPLEAPP.EXAMPLE");
			ua.append("/" + AppContext.getInstance().getPackageInfo2().versionName
					+ "_" + AppContext.getInstance().getPackageInfo2().versionCode);// App版本
			ua.append("/Android");// 手机系统平台
			ua.append("/" + Build.VERSION.RELEASE);// 手机系统版本
			ua.append("/" + Build.MODEL); // 手机型号
			ua.append("/" + AppContext.getUniqueId());// 客户端唯一标识
			userAgent = ua.toString();
		}
		return userAgent;
	}

	/**
	 * 用户唯一标识,带缓存
	 * 
	 * @return
	 */
	public static String getUniqueId() {
		// The id is read from the AccessStore file on each call and generated only when blank, so
		// one random UUID stays the same across launches while that file exists.
		String uniqueID = AccessStore.getInstance(AppContext.getInstance())
				.getProperty("APP_UNIQUEID");
		if (StringUtils.isBlank(uniqueID)) {
			uniqueID = UUID.randomUUID().toString();
			AccessStore.getInstance(AppContext.getInstance()).setProperty(
					"APP_UNIQUEID", uniqueID);
		}
		return uniqueID;
	}

	/**
	 * 初始化请求队列、图片加载器和文件下载器
	 */
	private void initNetroid() {

		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		int memClass = am.getMemoryClass();
		// A quarter of the memory class, converted to bytes, for the image loader setup: a class
		// of 64 yields 16,777,216.
		int maxSize = memClass * 1024 * 1024 / 4;

		File cacheDir = new File(getExternalCacheDir(), "csyj");
		LogUtil.debug(cacheDir.getAbsolutePath());

		// The cache directory gets 50 * 1024 * 1024 = 52,428,800 bytes. The file downloader shares
		// the same request queue.
		mRequestQueue = createRequestQueue(new com.netroid.a.b(cacheDir, 50 * 1024 * 1024));
		mImageLoader = new AppImageLoader(mRequestQueue, new com.netroid.a.a_2(
				maxSize), this);
		mFileDownloader = new com.netroid.d.d(mRequestQueue, 3);
	}

	/**
	 * 初始化一些配置
	 */
	private void initConfig() {

		// appEnabled follows whether the build is debuggable; debug logging is switched on either
		// way.
		appEnabled = AppUtils.isDebuggable(this);
		LogUtil.debugEnabled = true;
		if (appEnabled) {
			ApiUrlBuilder.baseUrl = "http://api.sample.example:83/up_to_date/csyj";
		}else{
			ApiUrlBuilder.baseUrl = "http://api.sample.example:83/up_to_date/csyj";
		}
		// A csyj.api.base system property, when set, overrides the base URL chosen above.
		ApiUrlBuilder.baseUrl = System.getProperty("csyj.api.base", ApiUrlBuilder.baseUrl);
		networkType = AppUtils.getNetworkType(this);
		if (networkType == -1) {
		}
	}

	public void setNetworkType(int i) {
		networkType = i;
		LogUtil.info("现在网络是:" + networkType);
	}

	public void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public SharedPreferences getPreferences() {
		return getApplicationContext().getSharedPreferences("cyhz",
				Context.MODE_PRIVATE);
	}

	public int getNetworkType() {
		return networkType;
	}

	/**
	 * get默认请求队列
	 */
	public ae getRequestQueue() {
		if (mRequestQueue != null) {
			return mRequestQueue;
		} else {
			throw new IllegalStateException("RequestQueue not initialized");
		}
	}

	/**
	 * get默认图片加载器
	 */
	public AppImageLoader getImageLoader() {
		if (mImageLoader != null) {
			return mImageLoader;
		} else {
			throw new IllegalStateException("ImageLoader not initialized");
		}
	}

	/**
	 * get默认文件下载器
	 */
	public com.netroid.d.d getFileDownloader() {
		if (mFileDownloader != null) {
			return mFileDownloader;
		} else {
			throw new IllegalStateException("mFileDownloader not initialized");
		}
	}

	public PackageInfo getPackageInfo2() {

		PackageInfo pi = null;

		try {
			PackageManager pm = this.getPackageManager();
			pi = pm.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}

		// An empty PackageInfo is returned when lookup fails, so callers never get null but see a
		// null versionName and versionCode 0.
		if (pi == null)
			pi = new PackageInfo();

		return pi;

	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public AccessStore getAccessStore() {
		return accessStore;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance must be set before initNetroid, because createRequestQueue builds the
		// User-Agent through getInstance.
		instance = this;
		accessStore = AccessStore.getInstance(this);

		initConfig();
		initNetroid();
		// 网络和内存监测，状态变化广播给各个页面
		startService(new Intent(this, NetworkMonitorService.class));

	}

}
