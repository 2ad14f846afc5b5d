/*
 * Stand-in for the Netroid HTTP library (not served by any registry). image.f keeps a loaded
 * bitmap in the image loader's memory cache, then passes the events on.
 */
package com.netroid.image;

import android.graphics.Bitmap;

import com.netroid.q;
import com.netroid.r;

class f extends q<Bitmap> {
	final b loader;
	final String url;
	final q<Bitmap> listener;

	f(b loader, String url, q<Bitmap> listener) {
		this.loader = loader;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void a() {
		listener.a();
	}

	@Override
	public void a(Bitmap bitmap) {
		loader.cache.put(url, bitmap);
		listener.a(bitmap);
	}

	@Override
	public void onError(r error) {
		listener.onError(error);
	}

	@Override
	public void b() {
		listener.b();
	}
}
