/*
 * Press-and-hold voice recording for feedback. A press starts recording and notes the time; a
 * release reports whether the recording was long enough; dragging out of the view cancels and
 * closes the screen.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.norrevo.csyj.util2.LogUtil;

class VoiceRecordTouchListener implements View.OnTouchListener {
	final FeedBackToGlobal activity;

	VoiceRecordTouchListener(FeedBackToGlobal activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// recording marks cancellation here. It is false while the press is live and set true
			// once the finger leaves the view, so a later release skips the report.
			activity.recording = false;
			activity.durationText.setText("0\"");
			try {
				activity.startRecording();
				activity.recordDuration = System.currentTimeMillis();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!activity.recording) {
				activity.frameAnimator.stop();
				// recordStartTime holds the elapsed press time: 1500 ms passes the 1000 ms check,
				// while 800 ms is reported as too short.
				activity.recordStartTime = System.currentTimeMillis() - activity.recordDuration;
				if (activity.recordStartTime > 1000) {
					activity.showToast("录音完成");
				} else {
					activity.showToast("你的录音时长太短！");
				}

				activity.resetRecording();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			Rect rect = new Rect();
			v.getHitRect(rect);
			LogUtil.error(rect.toString() + "x:" + event.getX() + "y:" + event.getY());
			// Touch coordinates are relative to the view, so the hit rect's offset is added before
			// the containment test.
			if (!rect.contains((int) event.getX() + rect.left, (int) event.getY() + rect.top)) {
				activity.frameAnimator.stop();
				activity.recordToast.show();
				activity.recording = true;
				activity.finish();
			}
			break;
		}
		return true;
	}
}
