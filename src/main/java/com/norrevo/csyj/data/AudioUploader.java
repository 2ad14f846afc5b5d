/*
 * Uploads recorded audio to the audio bucket named in the user's access info. First, requestToken
 * sends a put policy to the token endpoint. AudioTokenListener stores the token it receives and
 * calls doUpload. doUpload builds a per-user, per-day key and uploads the file with a_2.a. It also
 * records the public URL of the file as remoteKey.
 */
package com.norrevo.csyj.data;

import android.content.Context;
import android.net.Uri;

import com.a.a.d;
import com.a.c.a_2;
import com.a.c.e;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioUploader extends Uploader {

	public AudioUploader(Context context) {
		super(context);
	}

	/**
	 * The policy is JSON holding the bucket as its scope and the deadline in seconds, encoded as
	 * Base64. For example, an expires_at of 86400000 ms gives a deadline of 86400.
	 */
	public String buildPutPolicy(long expires_at) {
		JSONObject json = new JSONObject();
		String bucket = AppContext.getInstance().getAccessStore().getAccessInfo()
				.getFile_paths().getKpc_audio();
		try {
			json.put("scope", bucket);
			json.put("deadline", expires_at / 1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AppUtils.encodeBase64(json.toString());
	}

	@Override
	public void requestToken(Uri localUri, d cb) {
		String sourceUrl = AppUtils.mergeTemplate(
				"/setting/get_upload_token",
				new String[] { "put_policy", "store_supporter" },
				new String[] { buildPutPolicy(System.currentTimeMillis()+ 86400000L), "1" });
		
		ApiRequest request = new ApiRequest(1, sourceUrl, null,
				new AudioTokenListener(this, localUri, cb));

		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void doUpload(Uri localUri, d cb) {
		uploading = true;
		String filePath = localUri.getPath();
		// Keeps only the text after the last separator, so "/sdcard/rec/abc123" becomes "abc123".
		filePath = filePath.substring(
				filePath.lastIndexOf(File.separator) + 1, localUri.getPath()
						.length());

		// Gives a key such as app/csyj/<USERNAME>/<yyyyMMdd>/abc123.amr. If no username is saved,
		// that part of the key is empty.
		String key = "app/csyj/"
				+ context.getSharedPreferences("SETTING_Infos",
						Context.MODE_PRIVATE).getString("USERNAME", "") + "/"
				+ today() + "/" + filePath + ".amr";

		LogUtil.error("doUpload: " + key);

		e uploadOptions = new e();
		HashMap<String, String> _params = new HashMap<>();
		uploadOptions.a = _params;

		a_2.a(context, uptoken, key, localUri, uploadOptions, cb);
		
		// The URL is built from the same bucket name and key that were passed to the upload call.
		setRemoteKey("http://"
				+ AppContext.getInstance().getAccessStore().getAccessInfo().getFile_paths()
						.getKpc_audio() + ".qiniudn.com/" + key);
	}

}
