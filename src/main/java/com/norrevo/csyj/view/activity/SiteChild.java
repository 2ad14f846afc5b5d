package com.norrevo.csyj.view.activity;

/**
 * One account row under a third-party site: user name, password, the site's icon and whether it
 * is bound.
 */
class SiteChild {
	String username;
	String password;
	int res;
	boolean bound;

	SiteChild(String username, String password, int res, boolean bound) {
		this.username = username;
		this.password = password;
		this.res = res;
		this.bound = bound;
	}
}
