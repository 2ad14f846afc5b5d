/*
 * Stops the given clip through its ChatMessageAdapter once a MediaPlayer reports playback has
 * ended, so the adapter's playing state resets without a user tap.
 */
package com.norrevo.csyj.adapter;

import android.media.MediaPlayer;

import com.norrevo.csyj.entity.attachment.ExAudio;

/**
 * A OnCompletionListener implementation for handling audio.
 */
class AudioCompletionListener implements MediaPlayer.OnCompletionListener
{
    final ChatMessageAdapter owner;
    final ExAudio audio;
    
    AudioCompletionListener(ChatMessageAdapter owner, ExAudio audio)
    {
        this.owner = owner;
        this.audio = audio;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp)
    {
        owner.stopAudio(audio);
    }
}
