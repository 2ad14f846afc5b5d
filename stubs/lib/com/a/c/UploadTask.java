/*
 * Stand-in for the upload SDK that the app carries under the obfuscated package com.a (not served
 * by any registry): the worker that sends one file as multipart/form-data (fields token, key, the
 * option fields, then file) and hands the reply to the main looper.
 */
package com.a.c;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.a.a.d;
import com.a.d.h;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

class UploadTask implements Runnable {

	final String url;
	final String token;
	final String key;
	final Uri file;
	final e options;
	final d callback;
	final Handler mainHandler = new Handler(Looper.getMainLooper());

	UploadTask(String url, String token, String key, Uri file, e options, d callback) {
		this.url = url;
		this.token = token;
		this.key = key;
		this.file = file;
		this.options = options;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			String boundary = UUID.randomUUID().toString();
			byte[] body = buildBody(boundary);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			mainHandler.post(new UploadResult(callback, body.length, null, null));
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			String reply = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
			connection.disconnect();
			if (status / 100 != 2) {
				mainHandler.post(new UploadResult(callback, 0, null, new h("HTTP " + status + ": " + reply)));
				return;
			}
			mainHandler.post(new UploadResult(callback, 0, new JSONObject(reply), null));
		} catch (IOException | JSONException ex) {
			mainHandler.post(new UploadResult(callback, 0, null, new h(ex)));
		}
	}

	private byte[] buildBody(String boundary) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		writeField(body, boundary, "token", token);
		writeField(body, boundary, "key", key);
		for (Map.Entry<String, String> param : options.a.entrySet()) {
			writeField(body, boundary, param.getKey(), param.getValue());
		}
		File local = new File(file.getPath());
		String type = URLConnection.guessContentTypeFromName(local.getName());
		body.write(("--" + boundary + "\r\n"
				+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + local.getName() + "\"\r\n"
				+ "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n")
				.getBytes("UTF-8"));
		FileInputStream in = new FileInputStream(local);
		try {
			body.write(in.readAllBytes());
		} finally {
			in.close();
		}
		body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		return body.toByteArray();
	}

	private static void writeField(ByteArrayOutputStream body, String boundary, String name, String value)
			throws IOException {
		body.write(("--" + boundary + "\r\n"
				+ "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
				+ value + "\r\n").getBytes("UTF-8"));
	}
}
