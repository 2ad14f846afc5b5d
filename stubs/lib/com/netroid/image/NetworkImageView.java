/*
 * Stand-in for the Netroid HTTP library (a Volley fork; not served by any registry): only the
 * members this app calls. NetworkImageView: an ImageView that loads its image from a url.
 */
package com.netroid.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {
	/** Shown while the image loads; 0 = none. */
	int defaultImageResId;

	public NetworkImageView(Context context) {
		super(context);
	}

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDefaultImageResId(int defaultImageResId) {
		this.defaultImageResId = defaultImageResId;
	}

	/** Loads url into this view (setImageUrl). */
	public void a(String url, b loader) {
		loader.show(url, this, null);
	}

	/** Loads url into this view and tells the callback. */
	public void a(String url, b loader, d callback) {
		loader.show(url, this, new g(callback, url));
	}
}
