/*
 * Records voice as AMR and reports its progress. The constructor starts an AmplitudeSampler at
 * once, and that sampler updates elapsedSeconds, tickCount and volumeLevel on its own thread. It
 * then posts iconUpdater through the handler to show the volume icon. stopRecording clears
 * recording, which ends the sampler's loop.
 */
package com.norrevo.csyj.data;

import android.media.MediaRecorder;
import android.os.Handler;
import android.widget.ImageView;

import com.norrevo.csyj.util2.MediaUtil;

import java.io.IOException;

public class VoiceRecorder {

	int elapsedSeconds = 0;
	boolean recording = false;
	int tickCount = 0;
	int volumeLevel = 0;

	/**
	 * A Handler made with no arguments is bound to the Looper of the constructing thread, so icon
	 * updates run on that thread. The recorder must therefore be built on a thread that has a
	 * Looper.
	 */
	Handler handler = new Handler();
	Runnable iconUpdater = new VolumeIconUpdater(this);

	MediaRecorder recorder;
	ImageView icon;
	int[] levelIcons;

	private AmplitudeSampler sampler;

	public VoiceRecorder(MediaRecorder recorder, ImageView iconView,
			int[] volIcons) {
		this.recorder = recorder;
		this.icon = iconView;
		this.levelIcons = volIcons;

		sampler = new AmplitudeSampler(this);
		// recording must already be true when the thread starts; otherwise the sampler loop would
		// exit at once.
		recording = true;
		sampler.start();
	}

	public static MediaRecorder createRecorder(String recordFile) {
		MediaRecorder recorder = new MediaRecorder();
		recorder.reset();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		/*
		 * 设置每秒钟采样率
		 */
		recorder.setAudioSamplingRate(8000);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(recordFile);
		return recorder;
	}

	public void startRecording() throws IOException {
		// This does not start a new sampler, so after stopRecording has ended the loop, the
		// counters and icon are no longer updated.
		recording = true;
		MediaUtil.startRecording(recorder);
	}

	public void stopRecording() {
		recording = false;
		MediaUtil.stopRecording(recorder);
	}

	public int getElapsedSeconds() {
		return elapsedSeconds;
	}

}
