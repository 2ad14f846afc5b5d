/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. c.a_2 = HttpClientStack, the stack for Android before 2.3; here it sends over
 * HttpURLConnection like c.d.
 */
package com.netroid.c;

public class a_2 extends d {

	public a_2(String userAgent) {
		super(userAgent, null);
	}
}
