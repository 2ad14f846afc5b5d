/*
 * Stand-in for the app maker's in-house image loader com.ex.image (not served by any registry):
 * passes the events of one load on to a com.netroid.image.c callback.
 */
package com.ex.image;

import android.graphics.Bitmap;

import com.netroid.image.c;
import com.netroid.q;
import com.netroid.r;

class LoadStateListener extends q<Bitmap> {
	final c callback;

	LoadStateListener(c callback) {
		this.callback = callback;
	}

	@Override
	public void a() {
		callback.a();
	}

	@Override
	public void a(Bitmap bitmap) {
		callback.b();
	}

	@Override
	public void onError(r error) {
		callback.c();
	}
}
