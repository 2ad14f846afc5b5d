/*
 * Holds two timing values, freeze_second and valid_period, as strings, so callers must parse them
 * before doing any arithmetic.
 */
package com.norrevo.csyj.entity;

/**
 * 验证码类
 * 
 */
public class Verification {

	String freeze_second;
	String valid_period;

	public String getFreeze_second() {
		return freeze_second;
	}

	public String getValid_period() {
		return valid_period;
	}

	public void setFreeze_second(String freeze_second) {
		this.freeze_second = freeze_second;
	}

	public void setValid_period(String valid_period) {
		this.valid_period = valid_period;
	}

}
