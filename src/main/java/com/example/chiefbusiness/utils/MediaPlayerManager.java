package com.example.chiefbusiness.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.example.chiefbusiness.R;

/**
 * Alert sounds.
 */
public class MediaPlayerManager {

    /**
     * Plays the new-order sound once and releases the player when it ends.
     */
    public static void play(Context context) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.new_order);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }
}
