package com.norrevo.csyj.util2;

/**
 * 图片的宽高（像素）
 */
public class BitmapSize {

    public int width;
    public int height;

    public BitmapSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
