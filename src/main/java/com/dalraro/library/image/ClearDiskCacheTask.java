/*
 * Runnable that clears Glide's disk cache for its context; GlideImageLoader submits it through
 * ThreadUtils.execute.
 */
package com.dalraro.library.image;

import android.content.Context;

import com.bumptech.glide.Glide;

class ClearDiskCacheTask implements Runnable {
    final Context context;

    ClearDiskCacheTask(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
