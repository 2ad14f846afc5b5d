/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. d_2 = DefaultRetryPolicy.
 */
package com.netroid;

/**
 * Timeout of each attempt and how many times a timed-out request is tried again; each retry
 * grows the timeout by timeout * backoff.
 */
public class d_2 {
	int timeoutMs;
	final int maxRetries;
	final float backoff;
	int retries;

	public d_2(int timeoutMs, int maxRetries, float backoff) {
		this.timeoutMs = timeoutMs;
		this.maxRetries = maxRetries;
		this.backoff = backoff;
	}

	public int getTimeoutMs() {
		return timeoutMs;
	}

	/** Prepares the next attempt, or throws the error when no retry is left. */
	public void retry(r error) throws r {
		retries++;
		timeoutMs += (int) (timeoutMs * backoff);
		if (retries > maxRetries) {
			throw error;
		}
	}
}
