/*
 * Stand-in for the Netroid HTTP library (not served by any registry). d.f = the controller of one
 * download of d.d: it starts the download and passes its events on to the caller's listener.
 */
package com.netroid.d;

import com.netroid.q;
import com.netroid.r;

public class f extends q<Void> {
	final d downloader;
	final String storePath;
	final String url;
	final q<Void> listener;
	boolean started;

	f(d downloader, String storePath, String url, q<Void> listener) {
		this.downloader = downloader;
		this.storePath = storePath;
		this.url = url;
		this.listener = listener;
	}

	void start() {
		started = true;
		downloader.queue.a(new e(storePath, url, this));
	}

	@Override
	public void a() {
		listener.a();
	}

	@Override
	public void a(long total, long done) {
		listener.a(total, done);
	}

	@Override
	public void a(Void result) {
		listener.a(result);
	}

	@Override
	public void onError(r error) {
		listener.onError(error);
	}

	@Override
	public void b() {
		listener.b();
		downloader.finished(this);
	}
}
