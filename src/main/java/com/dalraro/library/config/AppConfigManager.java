/*
 * Process-wide singleton that implements AppConfig by forwarding each call to an optional delegate
 * set through setDelegate, and falling back to fixed defaults when none is set: a null base URL, a
 * null dialog, false for error handling, -1 as the success code, and logging turned on. It also
 * does framework work around the delegate. Router initialisation runs before the delegate's
 * onContextCreate, and image cache, event and router release runs after the delegate's
 * onLowMemory. The delegate should be set before any other call, because calls made earlier only
 * get the defaults.
 */
package com.dalraro.library.config;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import com.dalraro.library.EventManager;
import com.dalraro.library.ImageLoader;
import com.dalraro.library.route.RouterFacade;

/**
 * @see AppConfig
 */
public class AppConfigManager implements AppConfig {

    /**
     * Created lazily by getInstance, which checks the field again inside the class lock.
     */
    private static AppConfigManager instance;

    private Application application;

    private AppConfig delegate;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public void setDelegate(AppConfig delegate) {
        this.delegate = delegate;
    }

    private boolean hasDelegate() {
        return delegate != null;
    }

    @Override
    public String getBaseUrl() {
        return hasDelegate() ? delegate.getBaseUrl() : null;
    }

    @Override
    public boolean handleApiError(int errCode, String errMsg) {
        if(hasDelegate()) {
            return delegate.handleApiError(errCode, errMsg);
        }
        return false;
    }

    @Override
    public Dialog createLoadingDialog(Context context) {
        return hasDelegate() ? delegate.createLoadingDialog(context): null;
    }

    public Application getApplication() {
        return application;
    }

    @Override
    public void onLowMemory() {
        if(hasDelegate()) {
            delegate.onLowMemory();
        }
        releaseResources();
    }

    @Override
    public void onContextCreate(Context context) {
        //init FrameWork
        RouterFacade.init(context);
        if(hasDelegate()) {
            delegate.onContextCreate(context);
        }
    }

    @Override
    public void onContextDestroy(Context context) {
        if(hasDelegate()) {
            delegate.onContextDestroy(context);
        }
    }

    @Override
    public int getSuccessCode() {
        // With no delegate the success code is -1, so BaseResponse.isSuccess holds only for a
        // reply whose code is -1.
        return hasDelegate() ? delegate.getSuccessCode() : -1;
    }

    @Override
    public void attachApplication(Application application) {
        // Stored before delegating so that getApplication works even without a delegate;
        // HeaderInterceptor reads it for the version header and releaseResources uses it to clear
        // the image cache.
        this.application = application;
        if(hasDelegate()) {
            delegate.attachApplication(application);
        }
    }


    /**
     * Runs after the delegate's own onLowMemory and clears the shared caches, including the
     * router's BindInfo cache.
     */
    private void releaseResources() {
        if(application != null) {
            ImageLoader.getInstance().clearCache(application);
        }
        EventManager.getInstance().clear();
        RouterFacade.destroy();
    }

    @Override
    public boolean isLogEnabled() {
         return hasDelegate() ? delegate.isLogEnabled() : true;
    }
}
