/*
 * View holder typed with HomePresenter. initViews binds the wait-order text, the offline button,
 * and the window and refresh-orders layouts from fragment_take_orders. The getters hand these
 * views out. The class attaches no click handlers, and each getter returns null until initViews
 * has run.
 */
package com.dalraro.pcsj.fragment;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.HomePresenter;

/**
 * <p>Description: 等待接单界面</P>
 */
public class TakeOrdersFragment extends BaseFragment<HomePresenter> {
    /**
     * The two RelativeLayouts are exposed whole, so callers can show, hide or click them as units.
     */
    private RelativeLayout windowLayout;
    private RelativeLayout refreshOrdersLayout;
    private TextView waitOrderText;
    private Button offlineButton;

    @Override
    protected void initViews() {
        waitOrderText = findView(R.id.take_wait_order);
        // Looked up by the mixed-case id take_btn_Offline.
        offlineButton = findView(R.id.take_btn_Offline);
        windowLayout = findView(R.id.layout_window);
        refreshOrdersLayout = findView(R.id.layout_refresh_orders);
    }

    public Button getOfflineButton() {
        return offlineButton;
    }

    public RelativeLayout getRefreshOrdersLayout() {
        return refreshOrdersLayout;
    }

    public RelativeLayout getWindowLayout() {
        return windowLayout;
    }

    public TextView getWaitOrderText() {
        return waitOrderText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_orders;
    }

}
