/*
 * Receives the speech engine's start-up result code for SpeechHelper and writes it to the debug
 * log, adding an extra line first when the code is non-zero.
 */
package com.dalraro.pcsj.helper;

import com.iflytek.cloud.InitListener;
import com.dalraro.library.util.DebugLog;

class SpeechInitListener implements InitListener {
    final SpeechHelper helper;

    SpeechInitListener(SpeechHelper speechHelper) {
        this.helper = speechHelper;
    }

    @Override
    public void onInit(int code) {
        if (code != 0) {
            DebugLog.logData("-初始化失败__错误码：" + code);
        }
        DebugLog.logData("初始化失败--错误码：" + code);
    }
}
