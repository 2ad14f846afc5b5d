/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. c.d = HurlStack, over HttpURLConnection.
 */
package com.netroid.c;

import com.netroid.ac;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class d implements c {
	final String userAgent;
	final SSLSocketFactory sslSocketFactory;

	public d(String userAgent, SSLSocketFactory sslSocketFactory) {
		this.userAgent = userAgent;
		this.sslSocketFactory = sslSocketFactory;
	}

	@Override
	public HttpURLConnection perform(ac<?> request) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(escape(request.getUrl())).openConnection();
		int timeout = request.getRetryPolicy().getTimeoutMs();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setUseCaches(false);
		if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
			((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
		}
		if (userAgent != null) {
			connection.setRequestProperty("User-Agent", userAgent);
		}
		for (Map.Entry<String, String> header : request.a().entrySet()) {
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		connection.setRequestMethod(request.getMethodName());
		byte[] body = request.getBody();
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", request.getBodyContentType());
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
		}
		return connection;
	}

	/** Percent-encodes what may not stand raw in a request line (the app puts Chinese text and spaces in its URLs). */
	static String escape(String url) {
		StringBuilder out = new StringBuilder();
		for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
				out.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
						.append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
			} else {
				out.append((char) c);
			}
		}
		return out.toString();
	}
}
