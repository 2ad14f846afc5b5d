/*
 * Stand-in for the in-house extension of the Netroid image loader (not served by any registry):
 * only the members this app calls. image.d = the callback of NetworkImageView.a(String, loader, d).
 */
package com.netroid.image;

public interface d {

	/** Loading starts. */
	void a();

	/** The image of url is shown. */
	void a(String url);

	/** The image could not be loaded. */
	void b();
}
