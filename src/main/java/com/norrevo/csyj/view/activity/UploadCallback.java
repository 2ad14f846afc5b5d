/*
 * Completion callback for an image upload started from MySettingsActivity. Both overloads clear
 * the static Uploader.uploading flag and dismiss the loading dialog if one was given. The overload
 * taking an h shows a toast and logs it; the JSONObject overload passes the uploader's remote key
 * to updateHeadImage.
 */
package com.norrevo.csyj.view.activity;

import android.widget.Toast;

import com.a.a.d;
import com.a.d.h;
import com.norrevo.csyj.data.ImageUploader;
import com.norrevo.csyj.data.Uploader;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.view.LoadingDialog;

import org.json.JSONObject;

class UploadCallback extends d
{

    final ImageUploader uploadTask;
    final LoadingDialog progressDialog;
    final MySettingsActivity settingsActivity;

    UploadCallback(MySettingsActivity mysettingsactivity, ImageUploader imageuploader, LoadingDialog loadingdialog)
    {
        super();
        settingsActivity = mysettingsactivity;
        uploadTask = imageuploader;
        progressDialog = loadingdialog;
    }

    @Override
    public void a(h exception)
    {
        Uploader.uploading = false;
        Toast.makeText(settingsActivity, "\u4E0A\u4F20\u5931\u8D25", Toast.LENGTH_SHORT).show();
        LogUtil.debug((new StringBuilder("\u4E0A\u4F20:::")).append(exception.toString()).toString());
        // The dialog reference may be null, so callers can pass none.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void a(JSONObject jsonobject)
    {
        Uploader.uploading = false;
        // The JSONObject argument is not read. The image key comes from the ImageUploader given at
        // construction.
        settingsActivity.updateHeadImage(uploadTask.getRemoteKey());
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
