/*
 * Keeps the recorder screen in step with the player. Prepare shows the progress indicator, start
 * hides it and runs the animation, and stop or error hides it, stops the animation, restores
 * icon_main_record1 and shows a toast.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.util2.PlaybackCallback;
import com.example.zhihuangtongerqi.R;

class VoicePlaybackCallback extends PlaybackCallback {
    final VoicePlayClickListener parent;
    final AnimationDrawable animation;

    VoicePlaybackCallback(VoicePlayClickListener parent1, AnimationDrawable animationdrawable) {
        super();
        parent = parent1;
        animation = animationdrawable;
    }

    @Override
    public void onPrepare() {
        LogUtil.error("dev...log...payVoice...prepare");
        parent.recorder.prepareProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        LogUtil.error("dev...log...payVoice...start");
        parent.recorder.prepareProgress.setVisibility(View.GONE);
        // The animation begins only when playback starts, not during prepare.
        animation.start();
    }

    @Override
    public void onStop() {
        LogUtil.error("dev...log...payVoice...stop");
        parent.recorder.prepareProgress.setVisibility(View.GONE);
        animation.stop();
        parent.recorder.showImage.setImageResource(R.drawable.icon_main_record1);
        parent.recorder.showToast("\u64AD\u653E\u5B8C\u6BD5\uFF01");
    }

    @Override
    public void onError() {
        LogUtil.error("dev...log...payVoice...errer");
        // Resets the UI exactly as onStop does; only the log tag and toast text differ.
        parent.recorder.prepareProgress.setVisibility(View.GONE);
        animation.stop();
        parent.recorder.showImage.setImageResource(R.drawable.icon_main_record1);
        parent.recorder.showToast("\u64AD\u653E\u9519\u8BEF\uFF01");
    }
}
