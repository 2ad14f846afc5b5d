/*
 * Stand-in for the Netroid HTTP library (a Volley fork; not served by any registry), under the
 * repackaged names this app uses: only the members this app calls. q = Listener<T>.
 */
package com.netroid;

/**
 * Callbacks of one request, all on the main looper, in this order: a() before it runs, then a(T)
 * with the parsed reply or onError(r), then b() when it is over. a(long,long) reports download
 * progress (file downloads only).
 */
public abstract class q<T> {

	/** Before the request runs (onPreExecute). */
	public void a() {
	}

	/** The parsed reply (onSuccess). */
	public abstract void a(T response);

	/** The request failed: no connection, timeout, bad status or unreadable reply. */
	public void onError(r error) {
	}

	/** After success or error, or after a cancel once a() was called (onFinish). */
	public void b() {
	}

	/** Bytes done of total (onProgressChange). */
	public void a(long total, long done) {
	}
}
