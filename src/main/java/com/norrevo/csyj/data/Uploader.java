/*
 * Provides the shared state and default flow for uploads. requestToken asks ApiUrlBuilder's token
 * URL for a token, and UptokenListener stores it and calls doUpload. doUpload then uploads the
 * local file under its own file name. Subclasses replace doUpload and use today() and
 * setRemoteKey.
 */
package com.norrevo.csyj.data;

import android.content.Context;
import android.net.Uri;

import com.a.a.d;
import com.a.c.a_2;
import com.a.c.e;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Uploader {

	/**
	 * The token is static, so every uploader instance and subclass shares it. Each token listener
	 * overwrites it just before it calls doUpload.
	 */
	public static String uptoken;
	public Context context ;
	
	public static boolean uploading = false;
	
	public static String bucket = "sct-img-test";
	public static String domain = bucket + ".qiniudn.com";
	
	public String remoteKey;
	
	public Uploader(Context context){
		this.context = context;
	}

	/**
	 * Formats the current date as, for example, 20240131, using the default time zone. This forms
	 * the day part of the upload keys.
	 */
	public final String today() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		String formatDate = format.format(date);
		return formatDate;
	}
	
	public void requestToken(Uri localUri, d cb){
		ApiRequest request = new ApiRequest(
				0, ApiUrlBuilder.getUploadTokenUrl(), null, new UptokenListener(this, localUri, cb) );
		
		AppContext.getInstance()
			.getRequestQueue().a(request);	
	}
	
	public void setRemoteKey(String key){
		this.remoteKey = key;
	}
	
	public String getRemoteKey(){
		return this.remoteKey;
	}
	
	public void doUpload(Uri localUri, d cb){
		uploading = true;
		String filePath = localUri.getPath();
		// The key is only the last path segment, so two files with the same name in different
		// folders get the same key.
		filePath = filePath.substring(filePath.lastIndexOf(File.separator) + 1,localUri.getPath().length() );

		e uploadOptions = new e();
		HashMap<String, String> _params = new HashMap<>();
		uploadOptions.a = _params;

		a_2.a(context, uptoken, filePath, localUri, uploadOptions,cb);
	}
}
