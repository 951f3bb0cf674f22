/*
 * Glide-backed image loader. Each load method first drops null or unusable input. It then binds
 * the request to the Activity found by unwrapping the ImageView's context, applies the caller's
 * RequestOptions or the defaults, and loads into the view. Cache clearing is handed to small
 * Runnable tasks, each dispatched to the thread Glide requires for it.
 */
package com.dalraro.library.image;

import android.support.annotation.DrawableRes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.dalraro.library.ThreadUtils;

import java.io.File;

public class GlideImageLoader implements ImageLoader<RequestOptions> {
    /**
     * Used when a caller passes no provider; its get builds fresh options for every request.
     */
    private OptionsProvider<RequestOptions> defaultOptions = new DefaultRequestOptions();

    @Override
    public void clearMemoryCache(final Context context) {
        if (context != null) {
            // Glide requires clearMemory to run on the main thread.
            ThreadUtils.runOnUiThread(new ClearMemoryTask(context));
        }
    }

    @Override
    public void loadResImage(ImageView imageView, @DrawableRes int imageId,
                             OptionsProvider<RequestOptions> optionsProvider) {
        // 0 is never a valid Android resource id.
        if (imageView == null || imageId == 0) {
            return;
        }
        final RequestBuilder<Drawable> request = requestManager(imageView).load(imageId);
        applyRequest(request, imageView, optionsProvider);
    }

    @Override
    public void clearDiskCache(final Context context) {
        if (context != null) {
            // Glide requires clearDiskCache to run off the main thread, so this task is not posted
            // to the UI thread.
            ThreadUtils.execute(new ClearDiskCacheTask(context));
        }
    }

    @Override
    public void loadFileImage(ImageView imageView, File file,
                              OptionsProvider<RequestOptions> optionsProvider) {
        // A missing file ends the call silently, and the view keeps whatever drawable it had.
        if (imageView == null || file == null || !file.exists()) {
            return;
        }
        final RequestBuilder<Drawable> request = requestManager(imageView).load(file);
        applyRequest(request, imageView, optionsProvider);
    }

    @Override
    public void loadUrlImage(ImageView imageView, String url,
                             OptionsProvider<RequestOptions> optionsProvider) {
        // Only null is rejected; an empty URL is still handed to Glide.
        if (imageView == null || url == null) {
            return;
        }
        final RequestBuilder<Drawable> request = requestManager(imageView).load(url);
        applyRequest(request, imageView, optionsProvider);
    }

    private RequestManager requestManager(ImageView imageView) {
        // Glide.with on an Activity ties the request to that Activity's lifecycle.
        return Glide.with(findActivityContext(imageView));
    }

    private void applyRequest(RequestBuilder<Drawable> request,
                              ImageView imageView, OptionsProvider<RequestOptions> optionsProvider) {
        if (optionsProvider == null) {
            optionsProvider = defaultOptions;
        }
        final RequestOptions options = optionsProvider.get();
        request.apply(options);
        request.into(imageView);
    }

    private Context findActivityContext(View view){
        Context context = view.getContext();
        // Walks the wrapper chain, so a ContextThemeWrapper around an Activity returns the
        // Activity. With no Activity in the chain, the innermost non-wrapper context is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
