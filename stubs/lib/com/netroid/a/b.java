/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. a.b = DiskCache: reply bodies kept as files under dir until they expire; the oldest files
 * go when the total passes maxBytes.
 */
package com.netroid.a;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class b {
	final File dir;
	final int maxBytes;

	public b(File dir, int maxBytes) {
		this.dir = dir;
		this.maxBytes = maxBytes;
	}

	/** The cached body, or null when there is none or it has expired. */
	public synchronized byte[] get(String key) {
		File file = fileFor(key);
		if (!file.exists()) {
			return null;
		}
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				if (in.readLong() < System.currentTimeMillis()) {
					file.delete();
					return null;
				}
				byte[] data = new byte[(int) file.length() - 8];
				in.readFully(data);
				return data;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	public synchronized void put(String key, byte[] data, long expiresAt) {
		dir.mkdirs();
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(fileFor(key)));
			try {
				out.writeLong(expiresAt);
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return;
		}
		trim();
	}

	void trim() {
		File[] files = dir.listFiles();
		long total = 0;
		for (File file : files) {
			total += file.length();
		}
		Arrays.sort(files, new c());
		for (int i = 0; total > maxBytes && i < files.length; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}

	File fileFor(String key) {
		return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
	}
}
