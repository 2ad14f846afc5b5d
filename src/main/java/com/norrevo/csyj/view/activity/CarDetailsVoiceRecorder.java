/*
 * Lets the user record a voice remark for a car and, on leaving, uploads a new recording and hands
 * its path back to the car detail fragment. initData reads the car detail from the intent and
 * stores its remark audio URL twice: once as the working audioPath and once as originalUrl. It
 * then shows either play and rerecord controls or a start control, depending on whether that URL
 * is empty. Touch and click listeners drive startRecording and resetRecording, and startRecording
 * replaces audioPath with a fresh local file path while running the frame animation on showImage.
 * onDestroy calls finishWithResult once duration exceeds maxDuration, and that method uploads only
 * when audioPath no longer equals originalUrl.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.data.AudioUploader;
import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.util.StoragePath;
import com.norrevo.csyj.util2.AnimationConfig;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.AudioPlayer;
import com.norrevo.csyj.util2.FrameAnimator;
import com.norrevo.csyj.util2.StringUtils;
import com.norrevo.csyj.view.cardetail.CarDetailFragment;
import com.example.zhihuangtongerqi.R;

import java.io.File;
import java.io.IOException;

public class CarDetailsVoiceRecorder extends BaseActivity {

    /**
     * Intent extra key under which finishWithResult passes the new recording's path to the
     * fragment.
     */
    public static String voicePathKey = "voice_path";


    public FrameLayout rootLayout;
    public ImageView playImage;
    public ImageView showImage;
    public ProgressBar prepareProgress;
    public TextView restView;
    public TextView startView;
    public TextView countdownText;
    public TextView durationText;

    public CarDetailInfo carDetail;

    long startTime = 0;
    long duration;

    /**
     * Threshold checked against duration in onDestroy; a recording must exceed it before
     * finishWithResult runs.
     */
    public final int maxDuration = 1000;
    public String recordPath;
    String playPath;
    /**
     * Remark audio URL as received from the intent, kept unchanged so finishWithResult can tell
     * whether a new recording replaced it.
     */
    public String originalUrl;
    public String audioPath;
    public FrameAnimator frameAnimator;
    public AudioPlayer audioRecorder;

    public void uploadRemark(String carId, String transmitId, String remark, String url) {
        // Keys and values are paired by position, so the two arrays must keep the same length and
        // order.
        String postUrl = AppUtils.mergeTemplate("/car/remark", new String[]{"car_id", "transmit_id", "remark", "remark_audio_url"}, new String[]{carId, transmitId, remark, url});
        ApiRequest request = new ApiRequest(1, postUrl, null, new RemarkPostCallback(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    public void uploadAudio(String path) {
        AudioUploader audioUploader = new AudioUploader(this);
        Uri uri = Uri.fromFile(new File(path));
        // The same uploader instance is passed to the callback that receives the outcome of the
        // token request for this file URI.
        audioUploader.requestToken(uri, new RecorderSubmitCallback(this, audioUploader));
    }

    @Override
    public void initViews2() {
        setContentLayout(R.layout.activity_voice_recorder);

        countdownText = (TextView) findViewById(R.id.avr_text_countdown);
        rootLayout = (FrameLayout) findViewById(R.id.avr_frame_root);
        showImage = (ImageView) findViewById(R.id.avr_img_show);
        playImage = (ImageView) findViewById(R.id.avr_img_play);
        startView = (TextView) findViewById(R.id.avr_img_start);
        restView = (TextView) findViewById(R.id.avr_img_rest);
        durationText = (TextView) findViewById(R.id.avr_text_duration);
        prepareProgress = (ProgressBar) findViewById(R.id.avr_img_show_prepare);

        frameAnimator = new FrameAnimator();
        audioRecorder = new AudioPlayer();
    }

    @Override
    public void bindListeners() {
        rootLayout.setOnTouchListener(new RecorderTouchDismissListener(this));
        bindPlayListener();
        bindStartListener();
        bindRestListener();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // carDetail is dereferenced on the next line, so the intent must carry a "cardetails"
            // extra.
            carDetail = (CarDetailInfo) getIntent().getSerializableExtra("cardetails");
            audioPath = carDetail.getRemark_audio_url();
            originalUrl = carDetail.getRemark_audio_url();
        }

        // An existing remark shows the play and rerecord controls. Without one, only the start
        // control is visible.
        if (!TextUtils.isEmpty(audioPath)) {
            playPath = audioPath;
            playImage.setVisibility(View.VISIBLE);
            startView.setVisibility(View.GONE);
            restView.setVisibility(View.VISIBLE);
        } else {
            playImage.setVisibility(View.GONE);
            startView.setVisibility(View.VISIBLE);
            restView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean useWrapper() {
        return false;
    }

    @Override
    public boolean isDefaultStyleEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the player so no audio keeps running after the screen is destroyed.
        if (audioRecorder != null) {
            audioRecorder.stop();
        }

        if (duration > maxDuration)
            finishWithResult();
    }

    public void finishWithResult() {
        frameAnimator.stop();
        // Example: the screen opens with URL u and closes without recording, so audioPath still
        // equals u and nothing is uploaded. After startRecording, audioPath is a local path, so it
        // is uploaded and sent back.
        if (!TextUtils.isEmpty(audioPath) && !audioPath.equals(originalUrl)) {
            uploadAudio(audioPath);

            Intent i = new Intent();
            i.putExtra(voicePathKey, audioPath);
            // The result goes straight to the fragment's static instance, with request code 600
            // and result code 3000, instead of through this activity's own result.
            CarDetailFragment.instance.onActivityResult(600, 3000, i);
        }
    }


    public void bindRestListener() {
        restView.setOnTouchListener(new VoiceRecordHoldListener(this));
    }

    public void bindStartListener() {
        // Binding the start control also makes the duration text visible again.
        durationText.setVisibility(View.VISIBLE);
        startView.setOnTouchListener(new VoiceRecordPressListener(this));
    }

    public void bindPlayListener() {
        playImage.setOnClickListener(new VoicePlayClickListener(this));
    }

    public void startRecording() throws IOException {
        durationText.setVisibility(View.GONE);

        // A random UUID names each recording, so every start yields a new path that differs from
        // originalUrl.
        recordPath = AppUtils.randomUuid();
        audioPath = StringUtils.concatObjects(new String[]{StoragePath.getDir(), recordPath});

        frameAnimator.setConfig(new AnimationConfig()
                .setFrames(new int[]{
                        R.drawable.icon_main_record1,
                        R.drawable.icon_main_record2,
                        R.drawable.icon_main_record3,
                        R.drawable.icon_main_record4,
                        R.drawable.icon_main_record5,
                        R.drawable.icon_main_record6,
                        R.drawable.icon_main_record7,
                        R.drawable.icon_main_record8,
                })
                .setLabel(audioPath)
                .setImageView(showImage)
                .setListener(new VoiceRecordTickListener(this)));

        // Stops any playback of the previous remark before the new recording's animation begins.
        audioRecorder.stop();

        countdownText.setVisibility(View.GONE);
        frameAnimator.start();
    }

    public void resetRecording() {
        frameAnimator.stop();

        countdownText.setVisibility(View.GONE);
        showImage.setVisibility(View.VISIBLE);
    }
}
