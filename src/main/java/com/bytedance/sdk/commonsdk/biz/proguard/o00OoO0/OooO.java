/*
 * Owns the MediaPlayer for the scan beep. OooO0o0 must run first to build the player in normal
 * ringer mode. OooO0OO plays it and vibrates, and OooO0O0 releases it. The methods are
 * synchronized because they share the one player field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.pelritec.shiguang.R;

/**
 * Beeps (raw/beep) and vibrates when a code is read. The beep is left out while the ringer is
 * not in normal mode.
 */
public final class OooO {

    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public OooO(Activity activity) {
        this.activity = activity;
    }

    /** Prepares the beep for the current ringer mode (updatePrefs). */
    public synchronized void OooO0o0() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // When no AudioManager is available, the ringer is treated as normal and the beep is
        // played.
        boolean playBeep = audio == null || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // An existing player is reused. In silent or vibrate mode it is released, so a later call
        // made in normal mode builds a new one.
        if (playBeep && mediaPlayer == null) {
            mediaPlayer = buildMediaPlayer();
        } else if (!playBeep) {
            OooO0O0();
        }
    }

    /** Beeps and vibrates (playBeepSoundAndVibrate). */
    public synchronized void OooO0OO() {
        // With no player, because it was never prepared, was released, or failed to build, the
        // beep is skipped. The vibration still happens in every ringer mode.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    /** Releases the player (close). */
    public synchronized void OooO0O0() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private MediaPlayer buildMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        // The descriptor is closed when the block ends; once setDataSource has returned, the
        // player no longer needs it.
        try (AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep)) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            player.setLooping(false);
            // A tenth of full volume on both channels.
            player.setVolume(0.1f, 0.1f);
            // prepare is synchronous and blocks the calling thread until the sound is loaded.
            player.prepare();
            return player;
        } catch (Exception e) {
            // On any failure the half-built player is released and null is returned, so later
            // beeps are simply skipped.
            player.release();
            return null;
        }
    }
}
