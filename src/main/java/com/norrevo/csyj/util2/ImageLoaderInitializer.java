package com.norrevo.csyj.util2;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 本地图片加载器（universal-image-loader）的初始化
 */
public class ImageLoaderInitializer {

    /**
     * 只初始化一次
     */
    public static void init(Context context) {
        if (!ImageLoaderUtils.isInitialized()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
