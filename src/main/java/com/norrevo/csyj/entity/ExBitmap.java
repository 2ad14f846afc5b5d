package com.norrevo.csyj.entity;

/**
 * 发车页里一张已添加的图片（本地路径）
 */
public class ExBitmap {

	private String path;

	public ExBitmap(String path) {
		this.path = path;
	}
}
