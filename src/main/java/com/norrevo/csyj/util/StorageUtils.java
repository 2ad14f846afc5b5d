package com.norrevo.csyj.util;

/**
 * 图片存储目录
 */
public class StorageUtils {

    /**
     * 头像等图片的目录，以 "/" 结尾
     */
    public static String getImageDir() {
        return StoragePath.makeDir(StoragePath.getDir() + "image/");
    }
}
