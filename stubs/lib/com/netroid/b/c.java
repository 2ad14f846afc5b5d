/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. b.c = JsonObjectRequest: sends the JSON body (if any) and parses the reply into a
 * JSONObject.
 */
package com.netroid.b;

import com.netroid.ac;
import com.netroid.q;
import com.netroid.r;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class c extends ac<JSONObject> {
	final JSONObject body;

	public c(int method, String url, JSONObject body, q<JSONObject> listener) {
		super(method, url, listener);
		this.body = body;
	}

	@Override
	public byte[] getBody() {
		return body == null ? null : body.toString().getBytes(Charset.forName("UTF-8"));
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	protected JSONObject parse(byte[] data, String charset) throws r {
		try {
			return new JSONObject(new String(data, charset));
		} catch (UnsupportedEncodingException e) {
			throw new r(e);
		} catch (JSONException e) {
			throw new r(e);
		}
	}
}
