/*
 * Performs the reflection-driven MVP wiring for a screen. The constructor looks up, once, the
 * field names it writes: the presenter field on BaseActivity and BaseFragment, and the model and
 * view fields on MvpPresenter. findBindInfo packs these names into a BindInfo for a view class.
 * inject first copies mapped extras into the screen's fields, then creates the presenter from the
 * screen's first generic argument, the model from the presenter's first and the view from its
 * second. Each object is stored in its field. Any other view class raises a RuntimeException.
 */
package com.dalraro.library.route;

import android.os.Bundle;

import com.dalraro.library.base.BaseActivity;
import com.dalraro.library.base.BaseFragment;
import com.dalraro.library.base.MvpPresenter;
import com.dalraro.library.base.MvpView;
import com.dalraro.library.util.DebugLog;

public class ViewBinder {

    private static ViewBinder instance;

    /**
     * These base types decide which presenter field name, and which declaring class, is used.
     */
    private Class activityClass, fragmentClass;

    private Class presenterBaseClass;
    private String modelFieldName;

    private String activityFieldName;
    private String fragmentFieldName;

    private String viewFieldName;

    private ViewBinder() {
        activityClass = BaseActivity.class;
        fragmentClass = BaseFragment.class;
        presenterBaseClass = MvpPresenter.class;

        // Field names are looked up on the base classes themselves, because setFieldValue only
        // searches the class that declares the field.
        activityFieldName = ReflectionUtils.findPresenterFieldName(activityClass);
        fragmentFieldName = ReflectionUtils.findPresenterFieldName(fragmentClass);

        modelFieldName = ReflectionUtils.findModelFieldName(presenterBaseClass);
        viewFieldName = ReflectionUtils.findViewFieldName(presenterBaseClass);
    }

    protected static ViewBinder getInstance() {
        if(instance == null) {
            synchronized (ViewBinder.class) {
                instance = new ViewBinder();
            }
        }
        return instance;
    }

    /**
     * Builds the bind info for an Activity or Fragment class.
     */
    protected BindInfo findBindInfo(String key, Class<? extends MvpView> viewClass, boolean useField) {
        BindInfo bindInfo;
        // The branches differ only in which base class's presenter field name is stored.
        if (activityClass.isAssignableFrom(viewClass)) {
            bindInfo = buildBindInfo(key, viewClass, activityFieldName, useField);
        } else if (fragmentClass.isAssignableFrom(viewClass)) {
            bindInfo = buildBindInfo(key, viewClass, fragmentFieldName, useField);
        } else {
            throw new RuntimeException("findData error in " + key);
        }
        return bindInfo;
    }

    private BindInfo buildBindInfo(String key, Class<? extends MvpView> viewClass, String presenterFieldName, boolean useField) {
        BindInfo bindInfo = new BindInfo(key);
        bindInfo.presenterFieldName = presenterFieldName;
        bindInfo.viewFieldName = this.viewFieldName;
        bindInfo.modelFieldName = this.modelFieldName;
        // Extras mappings are collected only for activities whose LayoutBind enables useField.
        if (useField) {
            ReflectionUtils.collectFieldMappings(viewClass, bindInfo);
        }
        return bindInfo;
    }

    protected void inject(MvpView mvpView, Class<? extends MvpView> viewClass, Bundle extras, BindInfo bindInfo) {
        ReflectionUtils.injectExtras(mvpView, viewClass, extras, bindInfo);

        // The class passed on is the base class that declares the presenter field, not the
        // concrete screen class.
        if (activityClass.isAssignableFrom(viewClass)) {
            injectComponent(mvpView, bindInfo, activityClass);
        } else if (fragmentClass.isAssignableFrom(viewClass)) {
            injectComponent(mvpView, bindInfo, fragmentClass);
        } else {
            throw new RuntimeException("inject error in " + mvpView);
        }
    }

    private void injectComponent(MvpView mvpView, BindInfo bindInfo, Class cls) {
        // The model and view are injected only when a presenter could be created.
        Object presenter = createPresenter(mvpView, bindInfo, cls);
        if (presenter != null) {
            injectModel(presenter, bindInfo);
            injectView(mvpView, presenter, bindInfo);
        }
    }

    private Object createPresenter(MvpView mvpView, BindInfo bindInfo, Class cls) {
        // Resolved classes are saved in the BindInfo that Router caches, so the generic lookup
        // runs once per screen class. Example: for MainActivity extends
        // BaseActivity<MainPresenter>, presenterClass becomes MainPresenter, created through its
        // no-arg constructor.
        if (bindInfo.presenterClass == null) {
            bindInfo.presenterClass = ReflectionUtils.getGenericClass(mvpView, 0);
        }
        DebugLog.logRoute("presenter=" + bindInfo.presenterClass);
        Object presenter = ReflectionUtils.createInstance(bindInfo.presenterClass);
        if (presenter != null) {
            ReflectionUtils.setFieldValue(cls, mvpView, bindInfo.presenterFieldName, presenter);
        }
        return presenter;
    }

    private void injectModel(Object presenter, BindInfo bindInfo) {
        if (bindInfo.modelClass == null) {
            // Example: for MainPresenter extends MvpPresenter<MainModel, MainView>, index 0 gives
            // MainModel here and index 1 gives MainView in injectView.
            bindInfo.modelClass = ReflectionUtils.getGenericClass(presenter, 0);
        }
        DebugLog.logRoute("model=" + bindInfo.modelClass);

        Object model = ReflectionUtils.createInstance(bindInfo.modelClass);

        if (model != null) {
            // Written through MvpPresenter's own declared field, because subclasses only inherit
            // it.
            ReflectionUtils.setFieldValue(presenterBaseClass, presenter, bindInfo.modelFieldName, model);
        }
    }

    private void injectView(Object mvpView, Object presenter, BindInfo bindInfo) {
        // inject view
        if (bindInfo.viewClass == null) {
            bindInfo.viewClass = ReflectionUtils.getGenericClass(presenter, 1);
        }
        DebugLog.logRoute("view=" + bindInfo.viewClass);
        // The view is built through a constructor that takes the screen itself, so the view class
        // needs a constructor whose parameter type is exactly the screen's class.
        Object view = ReflectionUtils.instantiate(bindInfo.viewClass, mvpView);
        if (view != null) {
            ReflectionUtils.setFieldValue(presenterBaseClass, presenter, bindInfo.viewFieldName, view);
        }
    }
}
