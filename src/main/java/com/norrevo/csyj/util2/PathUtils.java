package com.norrevo.csyj.util2;

import java.io.File;

/**
 * 文件操作
 */
public class PathUtils {

    /**
     * 删除文件
     */
    public static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
