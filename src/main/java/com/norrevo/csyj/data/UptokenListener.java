/*
 * Handles the default token response. It reads the top-level "uptoken" field, which becomes an
 * empty string if that field is missing, stores it in the shared Uploader.uptoken, and then starts
 * the upload.
 */
package com.norrevo.csyj.data;

import android.net.Uri;

import com.a.a.d;
import com.netroid.q;

import org.json.JSONObject;

class UptokenListener extends q<JSONObject> {
	final Uploader uploader;
	final Uri uri;
	final d callback;
	
	UptokenListener(Uploader loader, Uri uri, d cb){
		super();
		this.uploader = loader;
		this.uri = uri;
		this.callback = cb;
	}

	@Override
	public void a(JSONObject response) {
		Uploader.uptoken = response.optString("uptoken");
		uploader.doUpload(uri, callback);
	}
}
