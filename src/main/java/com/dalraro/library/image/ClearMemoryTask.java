/*
 * Runnable that clears Glide's memory caches for its context; GlideImageLoader posts it to the UI
 * thread.
 */
package com.dalraro.library.image;

import android.content.Context;

import com.bumptech.glide.Glide;

class ClearMemoryTask implements Runnable {
    final Context context;

    ClearMemoryTask(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearMemory();
    }
}
