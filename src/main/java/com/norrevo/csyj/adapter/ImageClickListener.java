/*
 * Opens the full picture view for a chat image when it is clicked, using the URL captured when the
 * row was bound.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.util.Navigator;

class ImageClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    final String url;

    ImageClickListener(ChatMessageAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Navigator.openChatShowPic(v.getContext(), url);
    }
}
