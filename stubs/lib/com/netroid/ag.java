/*
 * Stand-in for the Netroid HTTP library (not served by any registry). ag = the delivery of one
 * request event to its listener on the main looper.
 */
package com.netroid;

class ag implements Runnable {
	static final int START = 0;
	static final int RESULT = 1;
	static final int PROGRESS = 2;

	final ac<?> request;
	final int kind;
	final Object response;
	final r error;
	final long total;
	final long done;

	ag(ac<?> request, int kind, Object response, r error, long total, long done) {
		this.request = request;
		this.kind = kind;
		this.response = response;
		this.error = error;
		this.total = total;
		this.done = done;
	}

	@Override
	public void run() {
		if (kind == START) {
			request.deliverStart();
		} else if (kind == RESULT) {
			request.deliverResult(response, error);
		} else {
			request.deliverProgress(total, done);
		}
	}
}
