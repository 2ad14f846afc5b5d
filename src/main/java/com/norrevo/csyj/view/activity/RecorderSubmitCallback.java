/*
 * Upload callback for a voice remark. The a override taking a JSONObject passes the car id,
 * transmit id, an empty string and the uploader's remote key to uploadRemark, but only when
 * carDetail is set. The other two overrides do nothing.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.data.AudioUploader;
import com.a.a.d;
import com.a.d.h;

import org.json.JSONObject;

class RecorderSubmitCallback extends d
{
    final CarDetailsVoiceRecorder recorder;
    final AudioUploader request;

    RecorderSubmitCallback(CarDetailsVoiceRecorder carDetailsVoiceRecorder, AudioUploader audioUploader)
    {
        super();
        recorder = carDetailsVoiceRecorder;
        request = audioUploader;
    }

    @Override
    public void a(long l, long l1)
    {
    }

    @Override
    public void a(h e)
    {
    }

    @Override
    public void a(JSONObject jsonobject)
    {
        if (recorder.carDetail != null)
        {
            recorder.uploadRemark(recorder.carDetail.getCar_id(), recorder.carDetail.getTransmit_id(), "", request.getRemoteKey());
        }
    }
}
