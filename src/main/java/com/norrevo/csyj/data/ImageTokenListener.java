/*
 * Handles the response to an image upload-token request. It reads the token from the JSON string
 * inside the response's "data" field and stores it in the shared static Uploader.uptoken. It then
 * starts the image upload.
 */
package com.norrevo.csyj.data;

import android.net.Uri;

import com.a.a.d;
import com.netroid.q;

import org.json.JSONException;
import org.json.JSONObject;

class ImageTokenListener extends q<JSONObject> {

	final ImageUploader uploader;
	final Uri uri;
	final d callback;

	ImageTokenListener(ImageUploader loader, Uri uri, d cb) {
		super();
		this.uploader = loader;
		this.uri = uri;
		this.callback = cb;
	}

	@Override
	public void a(JSONObject response) {
		try {
			String token = new JSONObject(response.getString("data"))
					.getString("upload_token");
			Uploader.uptoken = token;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// This runs even when parsing fails, so the upload then uses whatever token was stored
		// before.
		uploader.doUpload(uri, callback);
	}
}
