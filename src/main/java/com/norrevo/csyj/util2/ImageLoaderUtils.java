package com.norrevo.csyj.util2;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class ImageLoaderUtils {
    /**
     * The instance is taken at class load. isInitialized lets callers check that it has been
     * configured.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * 加载远程图片
     */
    public static void displayImage(String uri, ImageAware imageAware, int defaultDrawable) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultDrawable).showImageForEmptyUri(defaultDrawable).showImageOnFail(defaultDrawable).cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
        new ImageSize(100, 100);
        imageLoader.displayImage(uri, imageAware, options);
    }
    
    public static boolean isInitialized(){
    	return imageLoader.isInited();
    }
    
    /**
     * Both memory and disk caches are cleared.
     */
    public static void clearCache(){
    	imageLoader.clearMemoryCache();
    	imageLoader.clearDiscCache();
    }
}
