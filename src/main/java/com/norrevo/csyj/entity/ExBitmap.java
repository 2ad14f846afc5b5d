package com.norrevo.csyj.entity;

/**
 * 发车页里一张已添加的图片（PublishCarFragment.picBitmaps 只用它计数）
 */
public class ExBitmap {
}
