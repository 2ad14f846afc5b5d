/*
 * When the a callback that takes a JSONObject fires, sends the feedback with empty text and the
 * uploader's remote key; the progress and error callbacks do nothing.
 */
package com.norrevo.csyj.view.activity;

import org.json.JSONObject;

import com.norrevo.csyj.data.AudioUploader;

class FeedBackUploadListener extends com.a.a.d {
	final FeedBackToGlobal global;
	final AudioUploader file;

	FeedBackUploadListener(FeedBackToGlobal global, AudioUploader file) {
		this.global = global;
		this.file = file;
	}

	@Override
	public void a(JSONObject jsonObject) {
		global.uploadFeedback("", file.getRemoteKey());
	}

	@Override
	public void a(long bytesCurrent, long bytesTotal) {
	}

	@Override
	public void a(com.a.d.h error) {
	}
}
