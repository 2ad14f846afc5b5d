/*
 * Stand-in for the Netroid HTTP library (a Volley fork; not served by any registry). image.b =
 * ImageLoader, the base of the app's com.ex.image.AppImageLoader: bitmaps come from the memory
 * cache or through the request queue.
 */
package com.netroid.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.netroid.a.a_2;
import com.netroid.ae;
import com.netroid.q;

import java.util.Map;
import java.util.WeakHashMap;

public class b {
	final ae queue;
	final a_2 cache;
	/** The url each view should show now; a reply for an older url is dropped. Main thread only. */
	protected final Map<ImageView, String> viewUrls = new WeakHashMap<ImageView, String>();

	public b(ae queue, a_2 cache) {
		this.queue = queue;
		this.cache = cache;
	}

	/** Fetches the bitmap of url and hands it to the listener on the main looper (get). */
	public void load(String url, q<Bitmap> listener) {
		Bitmap cached = url == null ? null : cache.get(url);
		if (cached != null) {
			listener.a();
			listener.a(cached);
			listener.b();
			return;
		}
		queue.a(new com.netroid.b.b(url, new f(this, url, listener), 0, 0, Bitmap.Config.RGB_565));
	}

	/**
	 * Shows url in view once loaded (a NetworkImageView shows its default image meanwhile); the
	 * listener, if any, hears of it too.
	 */
	public void show(String url, ImageView view, q<Bitmap> listener) {
		viewUrls.put(view, url);
		if (view instanceof NetworkImageView) {
			view.setImageResource(((NetworkImageView) view).defaultImageResId);
		}
		load(url, new e(this, view, url, listener));
	}
}
