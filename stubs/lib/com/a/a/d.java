/*
 * Stand-in for the upload SDK that the app carries under the obfuscated package com.a (not served
 * by any registry): the completion callback of an upload. Only the members this app calls.
 */
package com.a.a;

import com.a.d.h;

import org.json.JSONObject;

/**
 * Called on the main looper: a(JSONObject) with the upload server's reply, a(h) with the error.
 */
public abstract class d {

	public abstract void a(JSONObject response);

	/**
	 * Bytes sent so far and in all. Not every caller wants it, so it does nothing here.
	 */
	public void a(long current, long total) {
	}

	public abstract void a(h error);
}
