package com.norrevo.csyj.entity;

import java.io.Serializable;

/**
 * 菜单项：底部菜单按钮、滚轮选择项（颜色、排放标准、年月）
 */
public class MenuItem implements Serializable {

	private String id;
	private String title;
	/** 图标资源，-1 表示没有 */
	private int res = -1;

	public MenuItem() {
	}

	public MenuItem(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public MenuItem(String id, String title, int res) {
		this.id = id;
		this.title = title;
		this.res = res;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getRes() {
		return res;
	}
}
