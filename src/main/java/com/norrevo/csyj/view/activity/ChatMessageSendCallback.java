/*
 * Upload callback for a chat voice clip. The a overrides taking an h or a JSONObject both clear
 * Uploader.uploading, and the JSONObject one also hands the uploader to
 * ChatView.sendUploadedVoice; the two-long override does nothing.
 */
package com.norrevo.csyj.view.activity;

import org.json.JSONObject;

import com.norrevo.csyj.data.AudioUploader;
import com.norrevo.csyj.data.Uploader;
import com.a.a.d;
import com.a.d.h;

class ChatMessageSendCallback extends d
{
    final AudioUploader request;
    final ChatView view;

    ChatMessageSendCallback(ChatView chatView, AudioUploader audioUploader)
    {
        super();
        view = chatView;
        request = audioUploader;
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
        view.sendUploadedVoice(request);
    }
}
