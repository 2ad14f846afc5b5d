/*
 * Callback for PublishCarFragment that only clears the static Uploader.uploading flag and logs.
 * The h override logs that value, and the JSONObject override logs its hash and x:a fields, with
 * "" for either when missing. The two-long override does nothing.
 */
package com.norrevo.csyj.view.cardetail;

import com.a.a.d;
import com.a.d.h;
import com.norrevo.csyj.data.Uploader;
import com.norrevo.csyj.util2.LogUtil;

import org.json.JSONObject;

class PicUploadCallback extends d {

    final PublishCarFragment fragment;

    PicUploadCallback(PublishCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(long bytesWritten, long total) {
    }

    @Override
    public void a(h error) {
        Uploader.uploading = false;
        LogUtil.debug("上传:::" + error.toString());
    }

    @Override
    public void a(JSONObject response) {
        Uploader.uploading = false;
        LogUtil.error("hash: " + response.optString("hash", "") + " value: "
                + response.optString("x:a", ""));
    }

}
