/*
 * Plays an alert sound. It uses the device's default notification ringtone when one resolves, and
 * otherwise a half-second beep from a ToneGenerator that is created on first need and kept on the
 * shared instance.
 */
package com.calrezo.commonframework.common.base.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.media.Ringtone;

/**
 * 新订单提示音
 */
public class VoiceUtil {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from
     * building separate instances.
     */
    private static VoiceUtil instance;

    /**
     * Built only the first time no ringtone is available, then reused for every later beep.
     */
    private ToneGenerator toneGenerator;

    public static synchronized VoiceUtil getInstance() {
        if (instance == null) {
            instance = new VoiceUtil();
        }
        return instance;
    }

    /**
     * 播放系统通知音；取不到通知音时用提示音代替
     */
    public void playNewVoice(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A null default URI skips the ringtone lookup and goes straight to the beep branch.
        Ringtone ringtone = uri == null ? null : RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        if (ringtone != null) {
            ringtone.play();
        } else {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            }
            // The second argument is the duration in milliseconds, so each fallback beep lasts
            // half a second.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 500);
        }
    }
}
