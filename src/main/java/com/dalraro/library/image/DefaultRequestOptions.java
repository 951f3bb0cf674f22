/*
 * Fallback options for GlideImageLoader: a new RequestOptions on each call, caching the original
 * fetched data on disk.
 */
package com.dalraro.library.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class DefaultRequestOptions implements OptionsProvider<RequestOptions> {

    @Override
    public RequestOptions get() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
    }
}
