/*
 * Keeps the seconds left in time and schedules a single Step runnable on a main-looper Handler.
 * Because start removes any pending step, a restart never leaves two chains running.
 */
package com.dalraro.pcsj.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that counts down in steps on the main thread: the tick task runs at the start and
 * after each step while time remains, the finish task when it reaches zero.
 */
public class CountDownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = new Step();
    private Runnable onTick;
    private Runnable onFinish;
    private int time;
    private int stepSec;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView setOnTick(Runnable onTick) {
        this.onTick = onTick;
        return this;
    }

    public CountDownView setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    /**
     * Restarts the count from totalSec seconds.
     */
    public void start(int totalSec, int stepSec) {
        handler.removeCallbacks(step);
        this.time = totalSec;
        this.stepSec = stepSec;
        // Both tasks must be set before start, since they are run with no null check.
        onTick.run();
        // stepSec is in seconds, and the long multiplier keeps the delay in milliseconds from
        // overflowing int.
        handler.postDelayed(step, stepSec * 1000L);
    }

    /**
     * The seconds left.
     */
    public int getTime() {
        return time;
    }

    private class Step implements Runnable {
        @Override
        public void run() {
            // Example: start(10, 3) ticks at 10, 7, 4 and 1. Then time would be -2, so it is
            // clamped to 0 and onFinish runs.
            time -= stepSec;
            if (time > 0) {
                onTick.run();
                handler.postDelayed(this, stepSec * 1000L);
            } else {
                time = 0;
                onFinish.run();
            }
        }
    }
}
