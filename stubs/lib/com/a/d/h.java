/*
 * Stand-in for the upload SDK that the app carries under the obfuscated package com.a (not served
 * by any registry): the error handed to the failure callback. Only the members this app calls.
 */
package com.a.d;

public class h extends Exception {

	public h(String message) {
		super(message);
	}

	public h(Throwable cause) {
		super(cause);
	}
}
