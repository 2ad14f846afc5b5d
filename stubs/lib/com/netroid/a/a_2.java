/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. a.a_2 = BitmapImageCache, the image loader's memory cache (LRU by bitmap bytes).
 */
package com.netroid.a;

import android.graphics.Bitmap;
import android.util.LruCache;

public class a_2 extends LruCache<String, Bitmap> {

	public a_2(int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String url, Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
