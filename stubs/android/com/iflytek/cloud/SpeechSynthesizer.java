package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech SDK (its engine cannot run here): takes the text and its
 * parameters, "speaks" it by printing it on standard output, and calls the listener back on the
 * main thread as the engine would (begin, then completed).
 */
public class SpeechSynthesizer {
    static String lastText;
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        listener.onInit(0);
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /**
     * Returns 0 when the text was taken, or an error code for empty text.
     */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        if (text == null || text.isEmpty()) {
            return 20009;
        }
        lastText = text;
        System.out.println("[speech " + parameters.get("voice_name") + "] " + text);
        // Only onSpeakBegin and then onCompleted(null) are called, back to back, with no buffer or
        // progress events and no time taken for speech, unlike the engine.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
