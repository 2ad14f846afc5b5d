/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. c.c = HttpStack: opens the connection for a request and sends it.
 */
package com.netroid.c;

import com.netroid.ac;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface c {

	/** Sends the request (method, headers, body, timeout) and returns the open connection. */
	HttpURLConnection perform(ac<?> request) throws IOException;
}
