package com.dalraro.library.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

// Wraps the toast's handler so that a WindowManager.BadTokenException thrown while showing the toast is swallowed
public class SafeToastHandler extends Handler {

    private Handler delegate;

    /**
     * Built with no Looper argument, so it binds to the constructing thread's Looper; that thread
     * must have one.
     */
    public SafeToastHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Posted runnables and delegated messages both run inside this try. Only BadTokenException
        // is absorbed; anything else still propagates.
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            //ignore add window failed error when android os version is API 25
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Plain messages are handled by the wrapped handler's own logic.
        delegate.handleMessage(msg);
    }
}
