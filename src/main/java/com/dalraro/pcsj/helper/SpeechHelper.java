/*
 * Speaks text aloud through the iFlytek speech synthesizer from one shared helper. Each speak call
 * creates a fresh synthesizer and sets the cloud engine, voice, speed, volume, pitch and stream
 * parameters. It then starts speaking with a listener that only writes progress and errors to the
 * debug log. stop halts and destroys the synthesizer made by the latest speak call, and does
 * nothing before the first speak.
 */
package com.dalraro.pcsj.helper;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.dalraro.library.util.DebugLog;

public class SpeechHelper {
    private static SpeechHelper instance;
    /**
     * Replaced on every speak call, and stop acts only on the most recent one.
     */
    private SpeechSynthesizer synthesizer;
    private InitListener initListener = new SpeechInitListener(this);
    private SpeechListener speechListener = new SpeechListener();

    /**
     * Reports playback events to the debug log only; nothing here changes state or notifies the
     * caller of speak.
     */
    private class SpeechListener implements SynthesizerListener {
        private SpeechListener() {
        }

        @Override
        public void onSpeakBegin() {
            DebugLog.logData(" 开始播放 ");
        }

        @Override
        public void onSpeakPaused() {
            DebugLog.logData(" 暂停播放 ");
        }

        @Override
        public void onSpeakResumed() {
            DebugLog.logData(" 继续播放 ");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            DebugLog.logData(" 合成进度" + info);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // The error is null when synthesis finished normally
            if (error != null) {
                DebugLog.logData(" 继续结果:" + error.getMessage() + "--code:" + error.getErrorCode());
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            DebugLog.logData(" onEvent:" + bundle.getString("session_id"));
        }
    }

    private SpeechHelper() {
    }

    /**
     * Double-checked locking: the first, unsynchronized check skips the lock once the instance
     * exists. The second check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static SpeechHelper getInstance() {
        if (instance == null) {
            synchronized (SpeechHelper.class) {
                if (instance == null) {
                    instance = new SpeechHelper();
                }
            }
        }
        return instance;
    }

    public void speak(Context context, String content) {
        // The init listener receives the engine's start-up result code and only logs it.
        this.synthesizer = SpeechSynthesizer.createSynthesizer(context, this.initListener);
        this.synthesizer.setParameter("params", null);
        this.synthesizer.setParameter("engine_type", "cloud");
        this.synthesizer.setParameter("voice_name", "vixq");
        this.synthesizer.setParameter("speed", "80");
        this.synthesizer.setParameter("volume", "60");
        this.synthesizer.setParameter("pitch", "50");
        this.synthesizer.setParameter("stream_type", "3");
        // A non-zero return means speaking did not start; it is only logged, so the caller gets no
        // sign of the failure.
        int code = this.synthesizer.startSpeaking(content, this.speechListener);
        if (code != 0) {
            DebugLog.logData("语音合成失败,错误码: " + code);
        }
    }

    public void stop() {
        // Null until the first speak call, so calling stop before any speech does nothing.
        if (this.synthesizer != null) {
            this.synthesizer.stopSpeaking();
            this.synthesizer.destroy();
        }
    }
}
