/*
 * Plays a 200 ms beep and a 200 ms vibration each time a scan succeeds. The tone generator is made
 * on first use and kept until close.
 */
package com.telnetra.announce.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Beep and vibration on a successful scan (the scan screen's beep manager).
 */
public class DisplayUtil {

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public DisplayUtil(Activity activity) {
        this.activity = activity;
    }

    public void playBeepSoundAndVibrate() {
        // Made lazily and reused for later beeps. After close, the next call makes a new one.
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The null check lets the beep play on its own when no vibrator is returned.
        if (vibrator != null) {
            vibrator.vibrate(200L);
        }
    }

    public void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
