/*
 * Fluent builder for one navigation. It holds the source context weakly, plus the route key,
 * optional extras, a request code, transition animations and whether to finish the source
 * afterwards. navigate hands the request to Router. Instances come only from create, and the
 * setters return this so they can be chained before navigate.
 */
package com.dalraro.library.route;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class RouteRequest {

    /**
     * Weak so that a pending request does not keep an Activity alive; once the context is
     * collected, isValid is false and navigate only logs an error.
     */
    protected WeakReference<Context> contextRef;

    protected String routeUri;

    protected Bundle extras;

    protected boolean finishAfterStart;

    /**
     * -1 means start without a result; any other value starts for a result, which needs an
     * Activity context.
     */
    protected int requestCode = -1;

    /**
     * hasAnimation holds only when both values differ from -1, so setAnimations(x, -1) applies no
     * transition.
     */
    protected int enterAnim = -1;
    protected int exitAnim = -1;

    private RouteRequest(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    protected static RouteRequest create(Context context) {
        return new RouteRequest(context);
    }

    /**
     * The bundle is created on the first put, so a request with no puts carries no extras.
     */
    private Bundle ensureExtras() {
        if(extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    protected boolean hasAnimation() {
        return enterAnim != -1 && exitAnim != -1;
    }

    /**
     * Requires a live context and a route key.
     */
    protected boolean isValid() {
        return contextRef != null && getContext() != null && routeUri != null;
    }

    public void navigate() {
        Router.getInstance().navigate(this);
    }

    protected Context getContext() {
        return contextRef.get();
    }

    @Override
    public String toString() {
        return "RouteData{" +
                "routeUri='" + routeUri + '\'' +
                '}';
    }

    public RouteRequest setUri(String routeUri) {
        this.routeUri = routeUri;
        return this;
    }

    public RouteRequest putString(String key, String value) {
        ensureExtras().putString(key, value);
        return this;
    }

    public RouteRequest putInt(String key, int value) {
        ensureExtras().putInt(key, value);
        return this;
    }

    public RouteRequest putBoolean(String key, boolean value) {
        ensureExtras().putBoolean(key, value);
        return this;
    }

    public RouteRequest putFloat(String key, float value) {
        ensureExtras().putFloat(key, value);
        return this;
    }

    public RouteRequest putDouble(String key, double value) {
        ensureExtras().putDouble(key, value);
        return this;
    }

    public RouteRequest putLong(String key, long value) {
        ensureExtras().putLong(key, value);
        return this;
    }

    public RouteRequest setAnimations(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public RouteRequest setFinishAfterStart(boolean finishAfterStart) {
        this.finishAfterStart = finishAfterStart;
        return this;
    }

    public RouteRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
