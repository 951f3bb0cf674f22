/*
 * Presents the main route screen. On init it loads recent routes from stored JSON into a history
 * list, and on ready it wires the screen's click handlers. It shows the per-person price and lets
 * the user propose one within a range. It tracks whether a driver order is active, starting or
 * stopping the location service to match. addRecentRoute keeps the history list, its visibility
 * and the stored copy in step, and setPriceRange must run before showBargainDialog, which reads
 * priceRange.
 */
package com.dalraro.pcsj.presenter2;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.dalraro.library.JsonConverter;
import com.dalraro.library.json.ListTypeOfParameterized;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ListUtils;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.adapter.RouteHistoryAdapter;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.bean.PriceRange;
import com.dalraro.pcsj.bean.RoutePlan;
import com.dalraro.pcsj.bean.TripStatusCount;
import com.dalraro.pcsj.fragment.MainFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.LocationService;

import java.util.ArrayList;
import java.util.List;

public class RoutePresenter2 extends BasePresenter<MainFragment> {
    private RouteHistoryAdapter routeAdapter = null;
    /**
     * Set by setPriceRange; showBargainDialog and the submit click read it, and it stays null
     * until a range arrives.
     */
    PriceRange priceRange;
    /**
     * Reset to the range's base price each time setPriceRange runs, and passed with the order by
     * the submit click.
     */
    double currentPrice;
    /**
     * Holds the trip status while it carries a non-empty driverTradeNo, and is null otherwise.
     */
    TripStatusCount location;
    /**
     * Recent routes, newest first; the history adapter is built over this list.
     */
    List<RoutePlan> routes = new ArrayList<>();

    protected RoutePresenter2(MainFragment fragment) {
        super(fragment);
    }

    final void showBargainDialog() {
        // When the base, top and low prices are all equal there is nothing to choose, so only a
        // toast is shown. Example: 30, 30, 30 stops here; 30, 40, 25 opens the dialog.
        if (this.priceRange.price == this.priceRange.topPrice && this.priceRange.price == this.priceRange.lowPrice) {
            ToastUtils.showInfo("该行程不能自主定价");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_owen_money, null);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        final EditText price = (EditText) contentView.findViewById(R.id.etThankMoney);
        price.setHint("请输入在" + this.priceRange.lowPrice + "~" + this.priceRange.topPrice + "之间的价格");
        price.setInputType(8194);
        TextView owenMoneyRule = (TextView) contentView.findViewById(R.id.tvRule);
        TextView giveUp = (TextView) contentView.findViewById(R.id.tvCancle);
        TextView enterSend = (TextView) contentView.findViewById(R.id.tvEnter);
        owenMoneyRule.setOnClickListener(new NoOpClickListener2(this));
        giveUp.setOnClickListener(new DialogDismissClickListener(this, dialog));
        // The confirm listener is given the price input and the dialog, while the cancel listener
        // gets only the dialog.
        enterSend.setOnClickListener(new PriceInputConfirmListener(this, price, dialog));
        dialog.show();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // If parsing the stored JSON throws, routes keeps its earlier value (the empty list on a
        // first init) and the error is only logged.
        try {
            routes=JsonConverter.getInstance().fromJson(SettingStore.getInstance().getOrderHistoryJson(), new ListTypeOfParameterized(RoutePlan.class));
        } catch (Exception e) {
            DebugLog.logData("listRoutes---" + e);
        }
        DebugLog.logData("---" + JsonConverter.getInstance().toJson(this.routes));
        routeAdapter = new RouteHistoryAdapter(getActivity(), this.routes);
        getView().getOrderList().setAdapter(routeAdapter);
        getView().getOrderList().setOnItemClickListener(new ServiceTypeClickListener(this));
        // The history label and list are shown only when at least one route exists.
        boolean visible = ListUtils.isNotEmpty(routes);
        ViewUtils.setVisible(getView().getHistoryText(), visible);
        ViewUtils.setVisible(getView().getOrderList(), visible);
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getStartText(), new CancelOrderClickListener(this));
        ViewUtils.setOnClick(getView().getEndText(), new QueryOrderClickListener(this));
        ViewUtils.setOnClick(getView().getSwitchImage(), new RefreshOrderClickListener(this));
        ViewUtils.setOnClick(getView().getNumText(), new PayClickListener(this));
        ViewUtils.setOnClick(getView().getTimeText(), new FragmentSwitchClickListener(this));
        ViewUtils.setOnClick(getView().getInsuranceImage(), new SubmitRouteClick(this));
        ViewUtils.setOnClick(getView().getChangePriceText(), new PriceBargainClick(this));
        // The submit button's handler sends priceRange and currentPrice as they stand when it is
        // tapped.
        ViewUtils.setOnClick(getView().getSubmitButton(), new RouteSearchClick(this));
    }

    void rotateIcon(View view) {
        // Turns the view half a turn, from 0 to 180 degrees about its own centre, in 200 ms.
        // fillAfter keeps the turned pose, and since each run starts from 0, repeated calls do not
        // turn it further.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(200);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(rotateAnimation);
    }

    public void setStartText(String text) {
        ViewUtils.setText(getView().getStartText(), text);
    }

    public void setPriceRange(PriceRange price) {
        this.priceRange = price;
        // Any earlier bargained price is dropped: a range with base price 30 sets currentPrice to
        // 30, and the label shows ￥, the price, then /人.
        this.currentPrice = price.price;
        ViewUtils.setText(getView().getPriceText(), "￥" + price.price + "/人");
        // The price layout shows only when low does not exceed top; for example, low 25 with top
        // 40 shows it, while low 40 with top 25 hides it.
        ViewUtils.setVisible(getView().getPriceLayout(), price.lowPrice <= price.topPrice);
    }

    public void setLocation(TripStatusCount location) {
        // A non-empty driverTradeNo marks an active order: it is kept, the order info text is
        // shown and made clickable, and the location service is started. Otherwise the state is
        // cleared, the service is stopped and the text is hidden.
        if (!TextUtils.isEmpty(location.driverTradeNo)) {
            this.location = location;
            ViewUtils.setVisible(getView().getOrderInfoText(), true);
            ViewUtils.setOnClick(getView().getOrderInfoText(), new DispatchClickListener(this));
            LocationService.start(getActivity(), false);
        } else {
            this.location = null;
            LocationService.stop(getActivity());
            ViewUtils.setVisible(getView().getOrderInfoText(), false);
        }
    }

    public void addRecentRoute(PlaceInfo start, PlaceInfo end, int passengerCount) {
        if (this.routes == null) {
            this.routes = new ArrayList<>();
        }
        // The duplicate check compares place objects by reference in both directions, so an A to B
        // route also blocks B to A, while equal places held in different objects are not matched.
        for (RoutePlan route : this.routes) {
            if ((route.start == start && route.end == end) || (route.start == end && route.end == start)) {
                return;
            }
        }
        RoutePlan newRoute = new RoutePlan();
        newRoute.start = start;
        newRoute.end = end;
        newRoute.num = passengerCount;
        // At five or more routes, the last and oldest entry is removed before the new one goes in
        // front; with five stored, the fifth is dropped and the count stays five.
        if (ListUtils.size(this.routes) >= 5) {
            this.routes.remove(this.routes.size() - 1);
        }
        this.routes.add(0, newRoute);
        boolean visible = ListUtils.isNotEmpty(this.routes);
        ViewUtils.setVisible(getView().getHistoryText(), visible);
        ViewUtils.setVisible(getView().getOrderList(), visible);
        // routeAdapter is created in onInit, so that method must have run before this one.
        this.routeAdapter.notifyDataSetChanged();
        // The updated list is written back to the store, which onInit reads the history from.
        SettingStore.getInstance().setOrderHistory(this.routes);
    }
}
