package com.dalraro.library;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.dalraro.library.image.GlideImageLoader;

import java.io.File;

/**
 * The app's image-loading facade, over GlideImageLoader with its default options.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final GlideImageLoader loader = new GlideImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadUrlImage(ImageView imageView, String url) {
        loader.loadUrlImage(imageView, url, null);
    }

    public void loadFileImage(ImageView imageView, File file) {
        loader.loadFileImage(imageView, file, null);
    }

    public void loadResImage(ImageView imageView, @DrawableRes int resId) {
        loader.loadResImage(imageView, resId, null);
    }

    public void clearCache(Context context) {
        loader.clearMemoryCache(context);
        loader.clearDiskCache(context);
    }
}
