package com.norrevo.csyj.util2;

import android.os.Environment;

import com.norrevo.csyj.base.AppContext;

/**
 * 存储根目录，以 "/" 结尾
 */
public class FileUtils {

    /**
     * SD卡根目录；没有挂载SD卡时用应用内部的文件目录
     */
    public static String getRootPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return getStoragePath();
        }
        return AppContext.getInstance().getFilesDir().getPath() + "/";
    }

    /**
     * SD卡根目录
     */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }
}
