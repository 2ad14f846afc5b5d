/*
 * Stand-in for the upload SDK that the app carries under the obfuscated package com.a (not served
 * by any registry): delivers progress, the reply or the error of one upload on the main looper.
 */
package com.a.c;

import com.a.a.d;
import com.a.d.h;

import org.json.JSONObject;

class UploadResult implements Runnable {

	final d callback;
	/** Bytes sent, when this reports progress. */
	final long sent;
	final JSONObject response;
	final h error;

	UploadResult(d callback, long sent, JSONObject response, h error) {
		this.callback = callback;
		this.sent = sent;
		this.response = response;
		this.error = error;
	}

	@Override
	public void run() {
		if (error != null) {
			callback.a(error);
		} else if (response != null) {
			callback.a(response);
		} else {
			callback.a(sent, sent);
		}
	}
}
