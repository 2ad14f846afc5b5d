package com.norrevo.csyj.util;

import com.norrevo.csyj.util2.FileUtils;

import java.io.File;

/**
 * 应用的存储目录，都以 "/" 结尾，取用时创建
 */
public class StoragePath {

    /**
     * csyj 根目录
     */
    public static String getDir() {
        return makeDir(FileUtils.getRootPath() + "csyj/");
    }

    /**
     * 下载的聊天语音
     */
    public static String getAudioDir() {
        return makeDir(getDir() + "audio/");
    }

    /**
     * 拍摄的照片
     */
    public static String getPhotoDir() {
        return makeDir(getDir() + "photo/");
    }

    /**
     * 录制的语音
     */
    public static String getVoiceDir() {
        return makeDir(getDir() + "voice/");
    }

    static String makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
