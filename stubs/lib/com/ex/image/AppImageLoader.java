/*
 * Stand-in for the app maker's in-house image loader com.ex.image (not served by any registry), a
 * subclass of the Netroid ImageLoader: only the members this app calls. Besides web urls it shows
 * "drawable://<resource id>" and "sdcard://<file path>".
 */
package com.ex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.netroid.a.a_2;
import com.netroid.ae;
import com.netroid.image.b;
import com.netroid.image.c;

public class AppImageLoader extends b {
	final Context context;

	public AppImageLoader(ae queue, a_2 cache, Context context) {
		super(queue, cache);
		this.context = context;
	}

	/** Shows the image of url in view. */
	public void displayImage(String url, ImageView view) {
		displayImage(url, view, null);
	}

	/** Shows the image of url in view and tells the listener how loading goes. */
	public void displayImage(String url, ImageView view, c listener) {
		if (url != null && url.startsWith("drawable://")) {
			viewUrls.put(view, url);
			view.setImageResource(Integer.parseInt(url.substring("drawable://".length())));
			if (listener != null) {
				listener.a();
				listener.b();
			}
		} else if (url != null && url.startsWith("sdcard://")) {
			viewUrls.put(view, url);
			Bitmap bitmap = decodeFile(url.substring("sdcard://".length()));
			view.setImageBitmap(bitmap);
			if (listener != null) {
				listener.a();
				if (bitmap != null) {
					listener.b();
				} else {
					listener.c();
				}
			}
		} else {
			show(url, view, listener == null ? null : new LoadStateListener(listener));
		}
	}

	/** The file's bitmap, halved while it stays at least the screen's size; null if unreadable. */
	Bitmap decodeFile(String path) {
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= screen.widthPixels
				&& options.outHeight / (options.inSampleSize * 2) >= screen.heightPixels) {
			options.inSampleSize *= 2;
		}
		return BitmapFactory.decodeFile(path, options);
	}
}
