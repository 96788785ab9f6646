// Stand-in for the iFlytek speech SDK: no registry serves it; a silent synthesizer that finishes each text at once.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * startSpeaking reports begin and completion on the main thread; a pause holds the completion
 * until resumeSpeaking, a stop drops it.
 */
public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SynthesizerListener listener;
    private String text;
    private boolean speaking, paused;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /**
     * Keys are only stored: voice, speed, volume and tts_audio_path change nothing here, while the
     * iFlytek engine applies them and saves audio to that path.
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (speaking) return ErrorCode.ERROR_ENGINE_BUSY;
        this.text = text;
        this.listener = listener;
        speaking = true;
        paused = false;
        final String current = text;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!speaking || current != SpeechSynthesizer.this.text) return;
                if (listener != null) listener.onSpeakBegin();
                finish(current);
            }
        });
        return ErrorCode.SUCCESS;
    }

    private void finish(String current) {
        if (!speaking || paused || current != text) return;
        speaking = false;
        text = null;
        SynthesizerListener l = listener;
        if (l != null) {
            // Progress jumps straight to 100 and onBufferProgress is never called, unlike the real
            // engine, which reports both while it speaks.
            l.onSpeakProgress(100, 0, current.length());
            l.onCompleted(null);
        }
    }

    public boolean isSpeaking() {
        return speaking && !paused;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            if (listener != null) listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            if (listener != null) listener.onSpeakResumed();
            finish(text);
        }
    }

    public void stopSpeaking() {
        speaking = false;
        paused = false;
        text = null;
    }

    public boolean destroy() {
        stopSpeaking();
        listener = null;
        return true;
    }
}
