/*
 * Uploads images to the image bucket named in the user's access info. requestTokenWithDeadline
 * asks for a token using an image put policy, and ImageTokenListener then calls doUpload. That
 * method uploads under a key with a random name and records the public URL as remoteKey.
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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploader extends Uploader {

	public ImageUploader(Context context) {
		super(context);
	}

	/**
	 * The policy scope is the image bucket. The deadline is converted from milliseconds to seconds
	 * and the whole policy is encoded as Base64.
	 */
	public String buildPutPolicy(long expires_at) {
		JSONObject json = new JSONObject();
		String bucket = AppContext.getInstance().getAccessStore().getAccessInfo()
				.getFile_paths().getKpc_image();
		try {
			json.put("scope", bucket);
			json.put("deadline", expires_at / 1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AppUtils.encodeBase64(json.toString());
	}

	/**
	 * This class does not override requestToken, so only this method sends the image put policy.
	 * The deadline is given by the caller in milliseconds.
	 */
	public void requestTokenWithDeadline(Uri localUri, d cb, long expires) {
		String url = AppUtils.mergeTemplate(
				"/setting/get_upload_token",
				new String[] { "put_policy", "store_supporter" },
				new String[] { buildPutPolicy(expires), "1" });

		ApiRequest request = new ApiRequest(1, url, null,
				new ImageTokenListener(this, localUri, cb));

		AppContext.getInstance().getRequestQueue().a(request);
	}

	@Override
	public void doUpload(Uri localUri, d cb) {
		uploading = true;
		// The local file name is not used; each upload gets a new random name, for example
		// app/csyj/<USERNAME>/<yyyyMMdd>/<uuid>.jpg.
		String key = "app/csyj/"
				+ context.getSharedPreferences("SETTING_Infos",
						Context.MODE_PRIVATE)
						.getString("USERNAME", "")
				+ "/"
				+ today()
				+ "/"
				+ AppUtils.randomUuid()
				+ ".jpg";

		LogUtil.error("doUpload: " + key);

		e uploadOptions = new e();
		HashMap<String, String> _params = new HashMap<>();
		uploadOptions.a = _params;

		a_2.a(context, uptoken, key, localUri, uploadOptions, cb);
		
		setRemoteKey("http://"
				+ AppContext.getInstance().getAccessStore().getAccessInfo().getFile_paths()
						.getKpc_image() + ".qiniudn.com/" + key);
	}

}
