/*
 * Stand-in for the Netroid HTTP library (not served by any registry). d.e = FileDownloadRequest:
 * streams the reply into storePath (through storePath.tmp), reporting progress.
 */
package com.netroid.d;

import com.netroid.a.b;
import com.netroid.ac;
import com.netroid.q;
import com.netroid.r;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

class e extends ac<Void> {
	final String storePath;

	e(String storePath, String url, q<Void> listener) {
		super(0, url, listener);
		this.storePath = storePath;
	}

	@Override
	public Void perform(a_2 network, b cache) throws r {
		File target = new File(storePath);
		File temp = new File(storePath + ".tmp");
		if (target.getParentFile() != null) {
			target.getParentFile().mkdirs();
		}
		HttpURLConnection connection = network.open(this);
		try {
			long total = connection.getContentLength();
			long done = 0;
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(temp);
			byte[] buffer = new byte[8192];
			int count;
			while (!isCanceled() && (count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				done += count;
				postProgress(total, done);
			}
			out.close();
			in.close();
		} catch (IOException ex) {
			temp.delete();
			throw new r(ex);
		} finally {
			connection.disconnect();
		}
		if (isCanceled()) {
			temp.delete();
		} else if (!temp.renameTo(target)) {
			throw new r("cannot write " + storePath);
		}
		return null;
	}

	@Override
	protected Void parse(byte[] data, String charset) {
		return null;
	}
}
