/*
 * Home page view holder that also receives clock updates from MainActivity. initViews binds the
 * clock layout, the location text and the timer text, then registers itself as MainActivity's
 * TimeListener. The cast requires the fragment to be hosted by MainActivity. onTimeChanged writes
 * each non-empty time string into the timer view through ViewUtils.setText.
 */
package com.dalraro.pcsj.fragment;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.presenter.HomePresenter2;
import com.dalraro.pcsj.ui.MainActivity;

public class NewHomeFragment extends BaseFragment<HomePresenter2> implements MainActivity.TimeListener {

    private RelativeLayout clockLayout;
    private TextView tvLocation;
    private TextView tvTimer;

    @Override
    public void onTimeChanged(String time) {
        // A null or empty string leaves the previous time on screen.
        if (!TextUtils.isEmpty(time)) {
            ViewUtils.setText(getTimerText(), time);
        }
    }

    @Override
    protected void initViews() {
        clockLayout = findView(R.id.home_clock);
        tvLocation = findView(R.id.home_tv_location);
        tvTimer = findView(R.id.home_timer);
        //时间监听
        ((MainActivity) getActivity()).setTimeListener(this);
    }

    public RelativeLayout getClockLayout() {
        return clockLayout;
    }

    public TextView getLocationText() {
        return tvLocation;
    }

    public TextView getTimerText() {
        return tvTimer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }
}
