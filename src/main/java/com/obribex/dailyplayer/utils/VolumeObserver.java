/*
 * Content observer that, on each change notification, reads the current music-stream volume from
 * AudioManager and passes it to the listener.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * <pre>
 * desc:音量监听器
 * </pre>
 */
public class VolumeObserver extends ContentObserver {

    private Context context;

    private VolumeListener listener;

    public VolumeObserver(Context context, VolumeListener listener) {
        // new Handler() binds to the Looper of the constructing thread, so onChange runs there,
        // and the constructor throws on a thread without a Looper.
        super(new Handler());
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (listener != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            listener.onVolumeChanged(volume);
        }
    }

    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }
}
