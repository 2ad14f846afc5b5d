/*
 * Holds a left string, a right string and an int picId. picId defaults to 0 until set, while the
 * two strings default to null.
 */
package com.norrevo.csyj.entity;

public class Item {
	String left;
	int picId;
	String right;

	public String getLeft() {
		return left;
	}

	public int getPicId() {
		return picId;
	}

	public String getRight() {
		return right;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public void setPicId(int picId) {
		this.picId = picId;
	}

	public void setRight(String right) {
		this.right = right;
	}

}
