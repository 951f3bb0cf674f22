/*
 * Drives CommonRouteActivity. onInit sets the title. onReady wires the start, end, switch, count
 * and submit views to click handlers, each given this presenter. bindRouteInfo fills the fields
 * from a RouteRequest. The title bar gets its right icon only when SettingStore holds a non-empty
 * erweima URL.
 */
package com.dalraro.pcsj.presenter2;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.RouteRequest;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.CommonRouteActivity;

public class CommonRoutePresenter extends BasePresenter<CommonRouteActivity> {
    protected CommonRoutePresenter(CommonRouteActivity activity) {
        super(activity);
    }

    @Override
    protected void onReady() {
        super.onReady();
        if (!TextUtils.isEmpty(SettingStore.getInstance().getErweimaUrl())) {
            getView().getTitleBar().setRightIcon(R.drawable.ic_erweima, new RouteClickListener2(this));
        }
        ViewUtils.setOnClick(getView().getStartText(), new StartPointClick(this));
        ViewUtils.setOnClick(getView().getEndText(), new EndPointClick(this));
        ViewUtils.setOnClick(getView().getSwitchIcon(), new RouteSearchClick2(this));
        ViewUtils.setOnClick(getView().getNumText(), new RouteCountClick(this));
        ViewUtils.setOnClick(getView().getSubmitButton(), new RouteShareClickListener(this));
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("常用路线");
    }

    public void bindRouteInfo(RouteRequest route) {
        // City and address are joined with no separator, so startCity "A" and startAddress "B"
        // show "AB"; the end text is built the same way.
        ViewUtils.setText(getView().getStartText(), route.startCity + route.startAddress);
        ViewUtils.setText(getView().getEndText(), route.endCity + route.endAddress);
        // Concatenating with "" turns the numeric values into their plain text form.
        ViewUtils.setText(getView().getNumText(), "" + route.initSeat);
        ViewUtils.setText(getView().getPriceInput(), "" + route.price);
    }


    /**
     * Turns the view half a turn about its own centre in 200 ms, speeding up as it goes.
     * Fill-after keeps it at 180 degrees once done, and every call starts again from 0.
     */
    void startRotateAnimation(View view) {
        RotateAnimation anim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(anim);
    }
}
