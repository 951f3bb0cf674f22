package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (its engine cannot run here): why an utterance failed.
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
