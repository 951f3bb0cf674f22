package com.dalraro.library.route;

import android.content.Context;

import com.dalraro.library.util.DebugLog;

/**
 * Runnable passed to ThreadUtils.execute by Router.init; it runs the manifest scan that fills the
 * route table and logs how many milliseconds the scan took.
 */
class InitTask implements Runnable {

    final Router router;

    final Context context;

    InitTask(Router router, Context context) {
        this.router = router;
        this.context = context;
    }

    @Override
    public void run() {
        long time = System.currentTimeMillis();
        router.scanManifest(context);
        DebugLog.logRoute("ParseTask init time ：" + (System.currentTimeMillis() - time) + " ms");
    }
}
