/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. r = NetroidError.
 */
package com.netroid;

public class r extends Exception {

	public r(String message) {
		super(message);
	}

	public r(Throwable cause) {
		super(cause);
	}
}
