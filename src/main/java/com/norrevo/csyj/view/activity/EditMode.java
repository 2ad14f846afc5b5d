package com.norrevo.csyj.view.activity;

/**
 * 定值为一个枚举类
 * EDIT：编辑模式
 * NORMAL：不可编辑模式
 */
public enum EditMode {
	EDIT, NORMAL
}
