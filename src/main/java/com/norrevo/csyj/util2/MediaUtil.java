/*
 * Wraps the MediaPlayer and MediaRecorder start and stop sequences.
 */
package com.norrevo.csyj.util2;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.IOException;

public class MediaUtil {
    public static void playAudio(MediaPlayer player, String path) throws IOException
    {
        // The player must be idle; prepare blocks until the source is ready, and start is valid
        // only after it.
        player.setDataSource(path);
        player.prepare();
        player.start();
    }

    public static void startRecording(MediaRecorder recorder) throws IOException
    {
        recorder.prepare();
        recorder.start();
    }

    public static void stopRecording(MediaRecorder recorder)
    {
        // stop and release sit in separate try blocks so release still runs when stop throws; a
        // null recorder is ignored.
        if (recorder != null) {
            try
            {
                recorder.stop();
            }catch(Exception e){

            }
            try
            {
                recorder.release();
            }catch(Exception e){

            }

        }
    }
}
