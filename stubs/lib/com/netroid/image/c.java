/*
 * Stand-in for the in-house extension of the Netroid image loader (not served by any registry):
 * only the members this app calls. image.c = the load-state callback of
 * AppImageLoader.displayImage(String, ImageView, c).
 */
package com.netroid.image;

public interface c {

	/** Loading starts. */
	void a();

	/** The image is shown. */
	void b();

	/** The image could not be loaded. */
	void c();
}
