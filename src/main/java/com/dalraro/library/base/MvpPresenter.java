/*
 * Base presenter that logs each view lifecycle event and passes it on to its view presenter, and
 * uses that view's activity for routing and permission requests. The viewCreated flag is set in
 * onViewCreate and cleared in onViewDestroy. It gates isViewReady, which routeTo checks before
 * navigating. onViewDestroy tears down in a fixed order: model.onDestroy, then view.onViewDestroy,
 * then both references are dropped. After that, lifecycle forwarding and dialog calls do nothing
 * and getActivity returns null. Registration with EventManager follows create and destroy when
 * usesEventBus returns true.
 */
package com.dalraro.library.base;

import android.app.Activity;
import android.content.Intent;

import com.dalraro.library.EventManager;
import com.dalraro.library.permission.PermissionHelper;
import com.dalraro.library.route.RouteRequest;
import com.dalraro.library.route.RouterFacade;
import com.dalraro.library.annotation.Exclude;
import com.dalraro.library.annotation.NoBind;
import com.dalraro.library.util.DebugLog;

public abstract class MvpPresenter<M extends MvpModel, V extends BaseViewPresenter> extends BasePresenter<M, V> {
    /**
     * True from onViewCreate until onViewDestroy, but isViewReady clears it early when the model
     * or view is missing or detached.
     */
    private boolean viewCreated;
    @NoBind
    private M model;
    @Exclude
    private V view;

    private boolean hasModel() {
        return model != null;
    }

    private boolean hasView() {
        return view != null;
    }

    @Override
    public void dismissDialog() {
        if (hasView()) {
            view.dismissDialog();
        }
    }

    @Override
    protected boolean supportsSwipeBack() {
        return false;
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    protected boolean isViewReady() {
        // once the model or view is gone, the view stays not ready until the next create
        if (viewCreated) {
            viewCreated = hasModel() && hasView() && view.isAttached();
        }
        return this.viewCreated;
    }

    @Override
    protected void onViewCreate() {
        logMessage("viewCreate");
        this.viewCreated = true;
        if (hasView()) {
            view.onViewCreate();
        }
        if (usesEventBus()) {
            EventManager.getInstance().register(this);
        }
    }

    @Override
    protected void onViewDestroy() {
        logMessage("viewDestroy");
        // The model is told first, while the view still exists, and only then dropped.
        if (hasModel()) {
            model.onDestroy();
        }
        model = null;
        if (hasView()) {
            view.onViewDestroy();
        }
        view = null;
        this.viewCreated = false;
        if (usesEventBus()) {
            EventManager.getInstance().unregister(this);
        }
    }

    @Override
    protected void onViewPause() {
        logMessage("viewPause");
        if (hasView()) {
            view.onViewPause();
        }
    }

    @Override
    protected void onViewResume() {
        logMessage("viewResume");
        if (hasView()) {
            view.onViewResume();
        }
    }

    @Override
    protected void onViewStart() {
        logMessage("viewStart");
        if (hasView()) {
            view.onViewStart();
        }
    }

    @Override
    protected void onViewStop() {
        logMessage("viewStop");
        if (hasView()) {
            view.onViewStop();
        }
    }

    @Override
    protected void requestPermissions(int[] ids) {
        if (ids != null && ids.length > 0) {
            PermissionHelper.getInstance().requestPermissions(getActivity(), ids);
        }
    }

    public RouteRequest newRouteRequest(String uri) {
        // getActivity is null once the view is gone, and that null is passed to RouterFacade as
        // is.
        return RouterFacade.newRequest(getActivity()).setUri(uri);
    }

    @Override
    protected void routeTo(String routeUri) {
        routeTo(routeUri, false);
    }

    @Override
    public void routeTo(String routeUri, boolean finish) {
        logMessage("routeUri=" + routeUri + " finish=" + finish);
        // isViewReady can itself clear viewCreated, so a destroyed or detached view turns the
        // route into a silent no-op; finish goes to setFinishAfterStart.
        if (routeUri != null && isViewReady()) {
            RouterFacade.newRequest(getActivity()).setUri(routeUri).setFinishAfterStart(finish).navigate();
        }
    }

    @Override
    protected void showDialog() {
        if (hasView()) {
            view.showDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public Activity getActivity() {
        // Delegates to the view presenter, so this is null after onViewDestroy.
        return hasView() ? view.getActivity() : null;
    }

    @Override
    public M getModel() {
        return model;
    }

    @Override
    public V getView() {
        return view;
    }

    public void logMessage(Object msg) {
        // Appends the runtime class, so each log line names the concrete subclass.
        DebugLog.logPresenter(msg + "---" + getClass());
    }
}
