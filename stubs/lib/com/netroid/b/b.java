/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. b.b = ImageRequest: decodes the reply into a Bitmap, halving it while it stays at least
 * maxWidth x maxHeight (0 = full size).
 */
package com.netroid.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netroid.ac;
import com.netroid.q;
import com.netroid.r;

public class b extends ac<Bitmap> {
	final int maxWidth;
	final int maxHeight;
	final Bitmap.Config config;

	public b(String url, q<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config config) {
		super(0, url, listener);
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.config = config;
	}

	@Override
	protected Bitmap parse(byte[] data, String charset) throws r {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		options.inSampleSize = 1;
		if (maxWidth > 0 && maxHeight > 0) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inJustDecodeBounds = false;
			while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
					&& options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
				options.inSampleSize *= 2;
			}
		}
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if (bitmap == null) {
			throw new r("not an image: " + getUrl());
		}
		return bitmap;
	}
}
