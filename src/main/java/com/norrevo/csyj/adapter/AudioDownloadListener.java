/*
 * Tracks a chat audio download for ChatMessageAdapter. One callback swaps the clicked voice view
 * for a looping loading animation, and another restores the view and stops it. The a(Void)
 * callback plays the clip through the adapter. The animation lives in the adapter's shared
 * loadingAnimation field.
 */
package com.norrevo.csyj.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.entity.attachment.ExAudio;
import com.example.zhihuangtongerqi.R;

class AudioDownloadListener extends com.netroid.q<Void> {
    final ChatMessageAdapter adapter;
    final View itemView;
    final View loadingView;
    final ExAudio audio;

    AudioDownloadListener(ChatMessageAdapter adapter, View itemView, View loadingView, ExAudio audio) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.loadingView = loadingView;
        this.audio = audio;
    }

    @Override
    public void a() {
        super.a();
        itemView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // A new animation is created each time and stored on the adapter, so the stop call in b()
        // acts on whichever drawable was stored there last.
        adapter.loadingAnimation = (AnimationDrawable) adapter.context.getResources().getDrawable(
                R.drawable.chat_pic_loading);
        loadingView.setBackground(adapter.loadingAnimation);
        adapter.loadingAnimation.start();
    }

    @Override
    public void a(long l1, long l2) {
    }

    @Override
    public void onError(com.netroid.r error) {
        Toast.makeText(adapter.getContext(), "下载失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(Void result) {
        Toast.makeText(adapter.getContext(), "下载成功", Toast.LENGTH_LONG).show();
        // Plays the clip from the local uri that onAudioClick passed to the downloader.
        adapter.startAudio(audio);
    }

    @Override
    public void b() {
        Toast.makeText(adapter.getContext(), "下载完成", Toast.LENGTH_LONG).show();
        itemView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        adapter.loadingAnimation.stop();
    }
}
