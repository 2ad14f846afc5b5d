/*
 * After a remark post is parsed, broadcasts an intent with the action DetailsCarInfoTag and logs
 * the event; shouldShowDialog returns false.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norrevo.csyj.util2.BaseJsonListener;

class RemarkPostCallback extends BaseJsonListener<Object> {
    final CarDetailsVoiceRecorder recorder;

    RemarkPostCallback(CarDetailsVoiceRecorder carDetailsVoiceRecorder, Context context) {
        super(context);
        recorder = carDetailsVoiceRecorder;
    }

    @Override
    public void onObjectParsed(Object obj) {
        super.onObjectParsed(obj);
        // Action-only intent with no extras; receivers must match this exact action string.
        Intent intent = new Intent("DetailsCarInfoTag");
        recorder.sendBroadcast(intent);
        Log.e("dev...log...requestPostRemark", "requestPostRemark");
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
