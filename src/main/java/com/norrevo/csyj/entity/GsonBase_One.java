/*
 * A generic reply wrapper: an error code string plus a payload whose type T the caller picks, for
 * example GsonBase_One<Verification>.
 */
package com.norrevo.csyj.entity;

public class GsonBase_One<T> {
	String err_no;
	T data;

	public T getData() {
		return data;
	}

	public String getErr_no() {
		return err_no;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setErr_no(String err_no) {
		this.err_no = err_no;
	}

}
