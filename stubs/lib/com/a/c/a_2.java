/*
 * Stand-in for the upload SDK that the app carries under the obfuscated package com.a (not served
 * by any registry): the upload call. Only the members this app calls. The app names no upload host
 * (only the download domain <bucket>.qiniudn.com), so the address is the system property
 * csyj.upload.url, by default the stand-in server on this machine.
 */
package com.a.c;

import android.content.Context;
import android.net.Uri;

import com.a.a.d;

public class a_2 {

	private static final String UPLOAD_URL_PROPERTY = "csyj.upload.url";
	private static final String DEFAULT_UPLOAD_URL = "http://127.0.0.1:8765/upload";

	/**
	 * Sends the local file with the token, the key and the option fields as a multipart form on a
	 * worker thread; the callback gets the JSON reply or the error on the main looper.
	 */
	public static void a(Context context, String uptoken, String key, Uri file, e options, d callback) {
		String url = System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL);
		new Thread(new UploadTask(url, uptoken, key, file, options, callback), "upload " + key).start();
	}
}
