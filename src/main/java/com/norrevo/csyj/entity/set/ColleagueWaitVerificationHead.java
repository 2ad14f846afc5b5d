/*
 * Pairs a flag string telling whether colleague requests await handling with the newest pending
 * ColleagueWaitVerification, which stays null until setNewest_pending is called.
 */
package com.norrevo.csyj.entity.set;

public class ColleagueWaitVerificationHead {
	/**
	 * 有未处理的同事请求
	 */
	private String cof_colleague_todo;
	/**
	 * 最新的待处理请求
	 */
	private ColleagueWaitVerification newest_pending;

	public String getCof_colleague_todo() {
		return cof_colleague_todo;
	}

	public ColleagueWaitVerification getNewest_pending() {
		return newest_pending;
	}

	public void setCof_colleague_todo(String cof_colleague_todo) {
		this.cof_colleague_todo = cof_colleague_todo;
	}

	public void setNewest_pending(ColleagueWaitVerification newest_pending) {
		this.newest_pending = newest_pending;
	}
}
