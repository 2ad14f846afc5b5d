/*
 * Stand-in for the Netroid HTTP library (not served by any registry). image.e puts a loaded
 * bitmap into its view, unless the view has been given another url since; then passes the events
 * on to the optional listener.
 */
package com.netroid.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.netroid.q;
import com.netroid.r;

class e extends q<Bitmap> {
	final b loader;
	final ImageView view;
	final String url;
	final q<Bitmap> listener;

	e(b loader, ImageView view, String url, q<Bitmap> listener) {
		this.loader = loader;
		this.view = view;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void a() {
		if (listener != null) {
			listener.a();
		}
	}

	@Override
	public void a(Bitmap bitmap) {
		if (url.equals(loader.viewUrls.get(view))) {
			view.setImageBitmap(bitmap);
		}
		if (listener != null) {
			listener.a(bitmap);
		}
	}

	@Override
	public void onError(r error) {
		if (listener != null) {
			listener.onError(error);
		}
	}

	@Override
	public void b() {
		if (listener != null) {
			listener.b();
		}
	}
}
