package com.dalraro.library.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalraro.library.annotation.Persist;
import com.dalraro.library.route.RouterFacade;

/**
 * Fragment side of the MVP wiring: inflates getLayoutId(), lets RouterFacade build its presenter
 * and forwards the lifecycle steps. A fragment may have no presenter.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements MvpView<P> {
    @Persist
    private P presenter;

    private View rootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        RouterFacade.injectFragment(this);
        if (presenter != null) {
            presenter.onViewCreate();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public boolean isAlive() {
        return isAdded() && !isDetached() && getActivity() != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onViewStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onViewResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onViewPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onViewStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onViewDestroy();
        }
        super.onDestroyView();
    }
}
