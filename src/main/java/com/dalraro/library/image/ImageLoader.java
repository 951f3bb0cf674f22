/*
 * Abstraction over an image library, with T as that library's per-request options type.
 * GlideImageLoader implements it with RequestOptions and falls back to defaults when the provider
 * is null.
 */
package com.dalraro.library.image;

import android.support.annotation.DrawableRes;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader<T> {
    void clearMemoryCache(Context context);

    void loadResImage(ImageView imageView, @DrawableRes int imageId, OptionsProvider<T> optionsProvider);

    void loadFileImage(ImageView imageView, File file, OptionsProvider<T> optionsProvider);

    void loadUrlImage(ImageView imageView, String url, OptionsProvider<T> optionsProvider);

    void clearDiskCache(Context context);
}
