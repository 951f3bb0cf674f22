package com.dalraro.library.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Scheduled on the UI thread by clearMemoryCache, unlike the disk task.
 */
class ClearMemoryTask implements Runnable {
    final GlideImageLoader owner;
    final Context context;

    ClearMemoryTask(final GlideImageLoader owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearMemory();
    }
}
