package com.norrevo.csyj.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 请求头中的设备信息
 */
public class DeviceInfo {

    /** 设备型号 */
    public static String getDeviceSeries() {
        return Build.MODEL;
    }

    /** 应用版本名 */
    public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /** 系统版本 */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
