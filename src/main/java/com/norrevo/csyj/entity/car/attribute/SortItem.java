/*
 * Base entry for lettered, sortable lists, with identity defined only by getId. Subclasses
 * override getId to read their own id fields. equals and hashCode call getId, so they follow those
 * overrides.
 */
package com.norrevo.csyj.entity.car.attribute;

import java.io.Serializable;

public class SortItem implements Serializable {

	// 未订阅 0 ，已订阅 1 ，订阅项树目为0时为2
	private String is_subscribed;

	/** 主键id（品牌id，城市id，系列id） */
	private String id;
	/** 拼音首字母 */
	private String letter;
	/** 实际显示的名字 */
	private String name;
	/** 所具有的项数数 */
	private int childCount;
	/** 展开折叠状态 */
	private int showState;
	/** 品牌-》车系-》车型 */
	private int type;

	/**
	 * Stores id, letter and name as given. Subclasses that override getId or getName may never
	 * read them.
	 */
	public SortItem(String id, String letter, String name) {
		super();
		this.id = id;
		this.letter = letter;
		this.name = name;
	}

	/**
	 * Two items are equal only when they have the same runtime class and equal getId values.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		SortItem other = (SortItem) o;
		// Throws NullPointerException if this item's getId is null while the other item is a
		// different object of the same class.
		if (!getId().equals(other.getId())) {
			return false;
		}
		return true;
	}

	public int getChildCount() {
		return childCount;
	}

	public String getId() {
		return id;
	}

	public String getIs_subscribed() {
		return is_subscribed;
	}

	public String getLetter() {
		return letter;
	}

	public String getName() {
		return name;
	}

	public int getShowState() {
		return showState;
	}

	public int getType() {
		return type;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only getId, the same value equals compares. A null id yields 31 × 1 + 0 = 31.
		result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
		return result;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_subscribed(String is_subscribed) {
		this.is_subscribed = is_subscribed;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShowState(int showState) {
		this.showState = showState;
	}

	public void setType(int type) {
		this.type = type;
	}
}
