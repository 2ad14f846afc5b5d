/*
 * Upload callback for a chat image. The a overrides taking an h or a JSONObject both clear the
 * shared Uploader.uploading flag, and the JSONObject one also hands the uploader to
 * ChatView.sendUploadedImage; the two-long override does nothing.
 */
package com.norrevo.csyj.view.activity;

import org.json.JSONObject;

import com.norrevo.csyj.data.ImageUploader;
import com.norrevo.csyj.data.Uploader;
import com.a.a.d;
import com.a.d.h;

class ChatImageSendCallback extends d
{
    final ImageUploader request;
    final ChatView view;

    ChatImageSendCallback(ChatView chatView, ImageUploader imageuploader)
    {
        super();
        view = chatView;
        request = imageuploader;
    }

    @Override
    public void a(long l, long l1)
    {
    }

    @Override
    public void a(h e)
    {
        Uploader.uploading = false;
    }

    @Override
    public void a(JSONObject jsonobject)
    {
        Uploader.uploading = false;
        view.sendUploadedImage(request);
    }
}
