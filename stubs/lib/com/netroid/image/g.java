/*
 * Stand-in for the Netroid HTTP library (not served by any registry). image.g passes the events
 * of a NetworkImageView load on to its d callback.
 */
package com.netroid.image;

import android.graphics.Bitmap;

import com.netroid.q;
import com.netroid.r;

class g extends q<Bitmap> {
	final d callback;
	final String url;

	g(d callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void a() {
		callback.a();
	}

	@Override
	public void a(Bitmap bitmap) {
		callback.a(url);
	}

	@Override
	public void onError(r error) {
		callback.b();
	}
}
