package com.dalraro.library.route;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalraro.library.base.BaseActivity;
import com.dalraro.library.base.BaseFragment;

public class RouterFacade {

    /**
     * for all page navigate
     * @param context
     */
    public static void init(Context context) {
        // Called from AppConfigManager.onContextCreate; the manifest scan is handed to
        // ThreadUtils.execute.
        Router.getInstance().init(context);
    }

    /**
     * New RouteRequest instance by Activity
     * @param context {@link android.app.Activity}
     * @return RouteRequest instance
     */
    public static RouteRequest newRequest(Context context) {
        return RouteRequest.create(context);
    }

    /**
     * New RouteRequest instance by Fragment
     * @param fragment {@link android.support.v4.app.Fragment}
     * @return RouteRequest instance
     */
    public static RouteRequest newRequestFromFragment(Fragment fragment) {
        // getActivity is null when the fragment is detached. That makes the request invalid and
        // navigate a no-op.
        return RouteRequest.create(fragment.getActivity());
    }

    /**
     * Inject special Activity instance by field
     * @param activity {@link com.dalraro.library.base.BaseActivity}
     */
    public static void injectActivity(BaseActivity activity) {
        Router.getInstance().inject(activity);
    }

    /**
     * Inject special Fragment instance by field
     * @param fragment {@link com.dalraro.library.base.BaseFragment}
     */
    public static void injectFragment(BaseFragment fragment) {
        Router.getInstance().injectFragment(fragment);
    }

    /**
     * Release resource
     */
    public static void destroy() {
        // Clears cached bind info only; registered routes remain.
        Router.getInstance().clearCache();
    }
}
