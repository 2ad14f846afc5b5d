/*
 * Drives the picture loading icon of a chat row. One callback shows the icon with a new loading
 * animation, and the other two hide it and stop the animation stored on the adapter.
 */
package com.norrevo.csyj.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.norrevo.csyj.view.activity.ChatView;
import com.example.zhihuangtongerqi.R;

class ImageLoadListener implements com.netroid.image.c {

    final ChatMessageAdapter adapter;
    final ImageView imageView;

    ImageLoadListener(ChatMessageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void a() {
        imageView.setVisibility(View.VISIBLE);
        // Stored in the adapter's shared field, so b() and c() stop the drawable stored there
        // last, which AudioDownloadListener may also have replaced.
        adapter.loadingAnimation = (AnimationDrawable) adapter.context.getResources().getDrawable(
                R.drawable.chat_pic_loading);
        imageView.setBackground(adapter.loadingAnimation);
        adapter.loadingAnimation.start();
    }

    @Override
    public void b() {
        imageView.setVisibility(View.GONE);
        adapter.loadingAnimation.stop();
        if (adapter.getContext() instanceof ChatView) {
        }
    }

    @Override
    public void c() {
        imageView.setVisibility(View.GONE);
        adapter.loadingAnimation.stop();
    }
}
