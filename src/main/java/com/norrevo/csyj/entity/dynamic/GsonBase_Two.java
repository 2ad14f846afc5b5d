/*
 * Generic response wrapper holding an error code string and a list of T items; parse it through a
 * TypeToken so Gson knows what T is.
 */
package com.norrevo.csyj.entity.dynamic;

import java.util.List;

public class GsonBase_Two<T> {
	String err_no;
	List<T> data;
	public List<T> getData() {
		return data;
	}
	public String getErr_no() {
		return err_no;
	}
	public void setData(List<T> data) {
		this.data = data;
	}
	public void setErr_no(String err_no) {
		this.err_no = err_no;
	}
}
