/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. d.a_2 = BasicNetwork: sends a request through the stack, tries again on a timeout as the
 * request's retry policy says, and turns a failure into r.
 */
package com.netroid.d;

import com.netroid.ac;
import com.netroid.c.c;
import com.netroid.r;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public class a_2 {
	final c stack;
	public final String charset;

	public a_2(c stack, String charset) {
		this.stack = stack;
		this.charset = charset;
	}

	/** The connection once the server has answered with a 2xx status. */
	public HttpURLConnection open(ac<?> request) throws r {
		while (true) {
			try {
				HttpURLConnection connection = stack.perform(request);
				int status = connection.getResponseCode();
				if (status / 100 != 2) {
					connection.disconnect();
					throw new r("HTTP " + status + ": " + request.getUrl());
				}
				return connection;
			} catch (SocketTimeoutException e) {
				request.getRetryPolicy().retry(new r(e));
			} catch (IOException e) {
				throw new r(e);
			}
		}
	}

	/** The whole reply body. */
	public byte[] fetch(ac<?> request) throws r {
		HttpURLConnection connection = open(request);
		try {
			InputStream in = connection.getInputStream();
			byte[] body = in.readAllBytes();
			in.close();
			return body;
		} catch (IOException e) {
			throw new r(e);
		} finally {
			connection.disconnect();
		}
	}
}
