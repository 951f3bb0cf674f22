/*
 * Backs the common-route form: picking start and end addresses on the address screen, choosing a
 * passenger count from 1 to 6, swapping the two addresses, and saving the route with a price. Both
 * address pickers share request code 101, so addressType and targetView record which field the
 * result fills. The saved route is loaded when the view is created. submitOrder checks start, end
 * and price, in that order, before sending.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.JsonConverter;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.api2.VehicleInsuranceApi;
import com.dalraro.pcsj.bean.PlaceInfo;
import com.dalraro.pcsj.helper.LayoutUtil;
import com.dalraro.pcsj.presenter2.CommonRoutePresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutePresenter extends BasePresenter<VehicleInsuranceApi, CommonRoutePresenter> {
    PlaceInfo endAddress;
    /**
     * Defaults to 4; it preselects the wheel and is the count sent with the route.
     */
    int passengerNum = 4;
    PlaceInfo startAddress;
    /**
     * 1 for the start address and 2 for the end; it stays 0 before any pick, and then a result
     * updates neither address.
     */
    private int addressType;
    /**
     * The text view in which the next address result will be shown.
     */
    private TextView targetView;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        getView().showDialog();
        // The loading dialog covers the loadCommonRoute request, which DriverProfileCallback
        // handles.
        getModel().loadCommonRoute(new DriverProfileCallback(this));
    }

    public void showNumPicker(final TextView quantitySelectorTextView) {
        View view = LayoutUtil.inflate(getActivity(), R.layout.dialog_select_num);
        View cancelView = view.findViewById(R.id.tvCancel);
        View confirmView = view.findViewById(R.id.tvConfirm);
        final WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wpWheelPicker);
        final Dialog dialog = LayoutUtil.createDialog(getActivity(), view, 1);
        // Passenger counts 1 to 6
        List<Integer> data = new ArrayList<>();
        // The loop adds 1 through 6, so position p holds the count p + 1.
        int count = 0;
        while (count < 6) {
            count++;
            data.add(count);
        }
        wheelPicker.setData(data);
        // With the default passengerNum of 4, position 3 is preselected.
        wheelPicker.setSelectedItemPosition(this.passengerNum - 1);
        ViewUtils.setOnClick(cancelView, new DialogDismissClick(this, dialog));
        ViewUtils.setOnClick(confirmView, new NumberPickerConfirmClick(this, wheelPicker, quantitySelectorTextView, dialog));
        dialog.show();
    }

    public void pickEndAddress(TextView textView) {
        this.addressType = 2;
        this.targetView = textView;
        // Uses the same request code as pickStartAddress; only addressType tells onActivityResult
        // which address to fill.
        newRouteRequest("app/select_address").setRequestCode(101).navigate();
    }

    public void pickStartAddress(TextView textView) {
        this.addressType = 1;
        this.targetView = textView;
        newRouteRequest("app/select_address").setRequestCode(101).navigate();
    }

    public void swapAddresses(TextView locationTextView, TextView destinationTextView) {
        // Swaps even when one side is null, so a blank field moves to the other view.
        PlaceInfo placeInfo = this.startAddress;
        this.startAddress = this.endAddress;
        this.endAddress = placeInfo;
        showAddress(locationTextView, this.startAddress);
        showAddress(destinationTextView, this.endAddress);
    }

    public void submitOrder(String price) {
        // Checks run in the order start, end, price, so only the first missing item is reported;
        // price must not be null because it is trimmed.
        if (this.startAddress == null) {
            ToastUtils.showInfo("请选择起始地");
        } else if (this.endAddress == null) {
            ToastUtils.showInfo("请选择目的地");
        } else if (TextUtils.isEmpty(price.trim())) {
            ToastUtils.showInfo("请输入价格");
        } else {
            DebugLog.logData(this.startAddress.name + "---" + this.endAddress.name + "---" + this.passengerNum + "---" + price);
            getView().showDialog();
            // passengerNum is the value last confirmed on the wheel, or the default 4.
            getModel().saveCommonRoute(this.startAddress, this.endAddress, price, this.passengerNum, new RouteResultCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String address = data.getStringExtra("address");
            // Only a JSON object string is parsed; anything else, including null, leaves both
            // addresses and the view unchanged.
            if (address != null && address.trim().startsWith("{")) {
                PlaceInfo placeInfo = JsonConverter.getInstance().fromJson(address, PlaceInfo.class);
                if (this.addressType == 1) {
                    this.startAddress = placeInfo;
                } else if (this.addressType == 2) {
                    this.endAddress = placeInfo;
                }
                // The result is shown in the view saved by the last pick call.
                showAddress(this.targetView, placeInfo);
            }
        }
    }

    private void showAddress(TextView locationTextView, PlaceInfo placeInfo) {
        // A place without a name blanks the view; otherwise city and name are joined with no
        // separator, so city A and name B show as AB.
        if (placeInfo == null || placeInfo.name == null) {
            ViewUtils.setText(locationTextView, "");
            return;
        }
        ViewUtils.setText(locationTextView, placeInfo.city + placeInfo.name);
    }
}
