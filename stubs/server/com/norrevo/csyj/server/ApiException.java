/*
 * Stand-in backend for tests and the start command: a reply with a non-zero err_no (the numeric
 * codes the app's listeners switch on).
 */
package com.norrevo.csyj.server;

class ApiException extends Exception {

	static final String FAILED = "1000";
	static final String NOT_REGISTERED = "1111";
	static final String WRONG_PASSWORD = "1112";
	static final String BAD_AUTH_CODE = "1115";
	static final String USER_EXISTS = "1117";
	static final String CODE_TOO_OFTEN = "1119";
	static final String BAD_MOBILE = "1121";
	static final String WRONG_CODE = "1122";

	final String errNo;

	ApiException(String errNo) {
		super("err_no " + errNo);
		this.errNo = errNo;
	}
}
