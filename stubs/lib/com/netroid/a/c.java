/*
 * Stand-in for the Netroid HTTP library (not served by any registry). a.c orders cache files
 * oldest first, for trimming the disk cache.
 */
package com.netroid.a;

import java.io.File;
import java.util.Comparator;

class c implements Comparator<File> {
	@Override
	public int compare(File left, File right) {
		return Long.compare(left.lastModified(), right.lastModified());
	}
}
