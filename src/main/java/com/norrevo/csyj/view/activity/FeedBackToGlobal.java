/*
 * Voice feedback screen built on CarDetailsVoiceRecorder. initData prepares a "recording
 * cancelled" toast and restyles the start view into a 60dp press-and-hold button, and
 * bindStartListener attaches VoiceRecordTouchListener to it. When resetRecording finds a recorded
 * file, it calls uploadAudio, which sends the file through AudioUploader with
 * FeedBackUploadListener, and then it closes the screen. uploadFeedback sends the text and the
 * audio URL to the feedback endpoint.
 */
package com.norrevo.csyj.view.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.data.AudioUploader;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FeedBackToGlobal extends CarDetailsVoiceRecorder {

	Toast recordToast;
	/**
	 * Minimum recording time in milliseconds, 1 * 1000 = 1000, which resetRecording compares
	 * against.
	 */
	public final int MIN_RECORD_MS = 1 * 1000;

	long recordStartTime;
	long recordDuration = 0;

	boolean recording;

	void uploadFeedback(String content, String audioUrl) {

		Map<String, Object> parameter = new HashMap<String, Object>();
		try {
			// If encoding fails, the request still goes out with audio_url but without content.
			parameter.put("content", URLEncoder.encode(content, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		parameter.put("audio_url", audioUrl);

		String requestUrl = ApiUrlBuilder.buildUrlWithParams("/useraction/feedback", parameter);
		// The callback gets the application context as its second argument, where FeedBackActivity
		// passes the activity twice.
		ApiRequest request = new ApiRequest(1, requestUrl, null, new FeedBackSuccessCallback(this,
				AppContext.getInstance()));

		AppContext.getInstance().getRequestQueue().a(request);

	}

	@Override
	public void uploadAudio(String filePath) {
		// Marks recording as over before the upload token request starts.
		recording = false;
		AudioUploader uploader = new AudioUploader(AppContext.getInstance());
		// Requests an upload token for the file's Uri first; FeedBackUploadListener is handed the
		// same uploader that made the request.
		uploader.requestToken(Uri.fromFile(new File(filePath)), new FeedBackUploadListener(this, uploader));
	}


	@Override
	public void initListener() {
		// Touches on the root layout go to FeedBackDismissListener.
		rootLayout.setOnTouchListener(new FeedBackDismissListener(this));
		bindStartListener();
	}

	@Override
	public void initData() {
		recordToast = new Toast(this);
		TextView view = new TextView(this);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(0xffffffff);
		view.setTextSize(14);
		view.setText("录音取消！");
		view.setBackgroundResource(R.drawable.bg_my_favorite_custom_toast);
		// The toast sits at the top of the screen, shifted 60dp down.
		recordToast.setGravity(Gravity.TOP, 0, AppUtils.dpToPx(this, 60));
		recordToast.setDuration(Toast.LENGTH_SHORT);
		recordToast.setView(view);

		// At first only the start button shows; the play image and the rest view are hidden.
		playImage.setVisibility(View.GONE);
		startView.setVisibility(View.VISIBLE);
		restView.setVisibility(View.GONE);

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) startView.getLayoutParams();
		layoutParams.width = AppUtils.dpToPx(this, 60);
		layoutParams.height = AppUtils.dpToPx(this, 60);
		startView.setLayoutParams(layoutParams);
		startView.setBackgroundResource(R.drawable.bg_global_voicerecorder_btn);
		startView.setText("长按录音");
	}

	@Override
	public void finishWithResult() {

	}

	@Override
	public void bindStartListener() {
		durationText.setVisibility(View.VISIBLE);
		startView.setOnTouchListener(new VoiceRecordTouchListener(this));
	}

	@Override
	public void resetRecording() {
		super.resetRecording();
		// Uploads only when super.resetRecording leaves a non-empty audioPath and recordStartTime
		// is above MIN_RECORD_MS; the screen then finishes right after starting the upload.
		if (!TextUtils.isEmpty(audioPath) && recordStartTime > MIN_RECORD_MS) {
			uploadAudio(audioPath);
			finish();

		}
	}

}
