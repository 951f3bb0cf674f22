package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (its engine cannot run here): told when the engine is ready.
 */
public interface InitListener {
    void onInit(int code);
}
