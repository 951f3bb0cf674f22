/*
 * Singleton that maps route keys to activity classes and injects MVP parts into screens. init
 * hands a manifest scan to ThreadUtils, which registers each activity annotated with LayoutBind
 * under its value and records which activities opt into field mapping. If navigate runs before a
 * key is registered, the lookup fails and is only logged. navigate builds an Intent from a
 * RouteRequest and starts it. inject and injectFragment get or build a cached BindInfo for each
 * view class and pass it, together with the screen's extras or arguments, to ViewBinder.
 */
package com.dalraro.library.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalraro.library.ThreadUtils;
import com.dalraro.library.base.BaseActivity;
import com.dalraro.library.base.BaseFragment;
import com.dalraro.library.base.MvpView;
import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.library.util.AppContext;
import com.dalraro.library.util.DebugLog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Router {

    private static Router instance;

    /**
     * Route key to activity class name, filled by scanManifest.
     */
    private Map<String, String> activityRoutes = new ConcurrentHashMap<>();
    /**
     * Names of activity classes whose LayoutBind enables field mapping of extras; only true is
     * ever stored.
     */
    private Map<String, Boolean> useFieldMap = new ConcurrentHashMap<>();
    /**
     * Class name to BindInfo; emptied by clearCache when AppConfigManager releases resources on
     * low memory.
     */
    private Map<String, BindInfo> bindInfoCache = new ConcurrentHashMap<>();

    private Router() {
    }

    protected static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                instance = new Router();
            }
        }
        return instance;
    }

    protected void init(Context context) {
        ThreadUtils.execute(new InitTask(this, context));
    }

    private void registerRoute(String className, LayoutBind layoutBind) {
        if (layoutBind == null) {
            return;
        }
        // An empty key registers no route, but useField is still recorded, so an activity can
        // receive field injection without being reachable by route.
        String key = layoutBind.value();
        if (!TextUtils.isEmpty(key)) {
            activityRoutes.put(key, className);
        }
        if (layoutBind.useField()) {
            useFieldMap.put(className, true);
        }
    }

    protected void scanManifest(Context context) {
        PackageInfo packageInfo = AppContext.getPackageInfo(context);
        if (packageInfo == null) {
            return;
        }
        for (ActivityInfo info : packageInfo.activities) {
            // Loads each declared activity class by name to read its annotation; a class that
            // fails to load gives null and registerRoute skips it.
            LayoutBind layoutBind = ReflectionUtils.loadRouteAnnotation(info.name);
            registerRoute(info.name, layoutBind);
        }
    }

    protected void inject(BaseActivity activity) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            injectArgs(activity, extras);
        }
    }

    private boolean isFieldUsed(String key) {
        Boolean useField = useFieldMap.get(key);
        // A missing entry means false, so fragments and unannotated activities skip field mapping.
        return (useField != null) ? useField : false;
    }

    protected void injectFragment(BaseFragment fragment) {
        if (fragment != null) {
            injectArgs(fragment, fragment.getArguments());
        }
    }

    private void injectArgs(MvpView mvpView, Bundle extras) {
        Class<? extends MvpView> viewCls = mvpView.getClass();
        ViewBinder viewBinder = ViewBinder.getInstance();
        BindInfo bindInfo = getBindInfo(viewCls);
        viewBinder.inject(mvpView, viewCls, extras, bindInfo);
    }

    private BindInfo getBindInfo(Class<? extends MvpView> viewClass) {
        String className = viewClass.getName();
        BindInfo bindInfo = bindInfoCache.get(className);
        if (bindInfo == null) {
            ViewBinder viewBinder = ViewBinder.getInstance();
            bindInfo = viewBinder.findBindInfo(className, viewClass, isFieldUsed(className));
        }
        // The cached BindInfo is reused for later instances of the same class, together with the
        // presenter, model and view classes that ViewBinder fills in on the first inject.
        bindInfoCache.put(className, bindInfo);
        return bindInfo;
    }

    protected void navigate(RouteRequest request) {
        DebugLog.logData("time init"+"---"+System.currentTimeMillis()+"---route");
        if (request == null || !request.isValid()) {
            DebugLog.logRoute("route error:" + request);
            return;
        }
        Class targetClass = findActivityClass(request.routeUri);
        if (targetClass == null) {
            DebugLog.logRoute("not find Class by " + request.routeUri);
            return;
        }

        Intent intent = new Intent(request.contextRef.get(), targetClass);
        Bundle extras = request.extras;
        if (extras != null) {
            intent.putExtras(extras);
        }
        WeakReference<Context> contextRef = request.contextRef;
        if (contextRef == null || contextRef.get() == null) {
            DebugLog.logRoute("Context is null");
            return;
        }
        Context context = request.contextRef.get();
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        int requestCode = request.requestCode;
        // Example: request code 5 with an Application context starts nothing, because only an
        // Activity can start for a result.
        if (requestCode == -1) {
            context.startActivity(intent);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }

        // The transition is overridden right after the start call so that it applies to this
        // launch.
        if (request.hasAnimation() &&  activity != null) {
            activity.overridePendingTransition(request.enterAnim, request.exitAnim);
        }
        // finish runs after the start call, so the source closes behind the new screen; it is
        // skipped for non-Activity contexts.
        if (request.finishAfterStart && activity != null) {
            activity.finish();
        }
    }

    /**
     * The class is loaded on each navigation; an unknown key or a class that fails to load gives
     * null.
     */
    private Class findActivityClass(String key) {
        String className = activityRoutes.get(key);
        return className != null ? ReflectionUtils.loadClass(className) : null;
    }

    protected void clearCache() {
        bindInfoCache.clear();
    }
}
