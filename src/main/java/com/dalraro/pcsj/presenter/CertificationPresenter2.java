/*
 * Runs the driver-license form: camera capture into a fresh cache file, wheel and date pickers
 * that write into TextViews, and validation and submission of the form. takePhoto stores photoFile
 * and starts the camera with request code 101, and onActivityResult later reads that same field,
 * so a capture must start from takePhoto. submitCertification uploads a File photo through the
 * model, and ImageUploadCallback finishes the submit once a URL comes back; a non-File image goes
 * straight to CertificationActivity.submitDetails as its string form.
 */
package com.dalraro.pcsj.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.AppContext;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.helper.DatePickerHelper;
import com.dalraro.pcsj.helper.LayoutUtil;
import com.dalraro.pcsj.api2.DriverPhotoApi;
import com.dalraro.pcsj.ui.CertificationActivity;
import com.dalraro.pcsj.presenter2.CertificationPresenter;

import java.io.File;
import java.util.ArrayList;

public class CertificationPresenter2 extends BasePresenter<DriverPhotoApi,CertificationPresenter> {

    /**
     * Set by each takePhoto call, so only the latest capture can be shown; null until the first
     * capture.
     */
    private File photoFile;

    public void takePhoto() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the current time in milliseconds, so each capture normally gets its own file
        // in the external cache directory.
        photoFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".png");
        // The camera writes into the file through a content URI whose authority is the package
        // name followed by ".provider".
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AppContext.getUriForFile(getActivity().getPackageName() + ".provider", photoFile));
        getActivity().startActivityForResult(intent, 101);
    }

    public void showVehicleTypePicker(final TextView textView) {
        Activity act = getActivity();
        View dialogView = LayoutUtil.inflate(act, R.layout.dialog_select_num);
        View tvCancel = dialogView.findViewById(R.id.tvCancel);
        View tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        WheelPicker wp = dialogView.findViewById(R.id.wpWheelPicker);
        final Dialog dialog = LayoutUtil.createDialog(act, dialogView, 1);

        String value = textView.getText().toString();

        final ArrayList items = new ArrayList();
        items.add("A1");
        items.add("A2");
        items.add("A3");
        items.add("B1");
        items.add("B2");
        items.add("C1");
        items.add("C2");
        items.add("C3");
        items.add("C4");
        // The current text preselects its wheel row. Text not in the list, including empty text,
        // falls back to index 5, which is "C1"; "B2", for example, gives index 4.
        int idx = items.indexOf(value);
        if (idx == -1) {
            idx = 5;
        }

        wp.setData(items);
        wp.setSelectedItemPosition(idx);

        ViewUtils.setOnClick(tvCancel, new DismissClickListener(this, dialog));
        ViewUtils.setOnClick(tvConfirm, new TextPickerConfirmClick(this, textView, items, wp, dialog));

        dialog.show();
    }

    public void showDatePicker(TextView textView) {
        DatePickerHelper helper = new DatePickerHelper(getActivity());
        helper.buildPicker().show();
        helper.setListener(new SetTextListener(this, textView));
    }

    public void submitCertification(String name, String licenseNo, String vehicleType,
                                    String issueDate, String validDate, Object image) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showInfo("请完善姓名");
            return;
        }

        if (TextUtils.isEmpty(licenseNo)) {
            ToastUtils.showInfo("请完善驾驶证号");
            return;
        }

        if (TextUtils.isEmpty(vehicleType)) {
            ToastUtils.showInfo("请完善准驾车型");
            return;
        }

        if (TextUtils.isEmpty(issueDate)) {
            ToastUtils.showInfo("请完善领证日期");
            return;
        }

        if (TextUtils.isEmpty(validDate)) {
            ToastUtils.showInfo("请完善有效期");
            return;
        }

        // Checks run in form order and stop at the first gap, showing one toast and sending
        // nothing.
        if (image == null) {
            ToastUtils.showInfo("请完善驾驶证照片");
            return;
        }

        // For a non-File image this string form is submitted as the photo URL.
        String imageUrl = String.valueOf(image);
        if (image instanceof File) {
            // ImageUploadCallback dismisses this dialog when the upload succeeds.
            getView().showDialog();
            getModel().uploadPhoto((File) image, new ImageUploadCallback(this, name, licenseNo,
                    vehicleType, issueDate, validDate));
        } else {
            Activity act = getActivity();
            // Submission happens only when the host activity is a CertificationActivity; any other
            // host gets nothing.
            if (act instanceof CertificationActivity) {
                ((CertificationActivity) act).submitDetails(name, licenseNo, vehicleType,
                        issueDate, validDate, imageUrl);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            // resultCode is not checked here; the photo is shown only when the file exists.
            if ((photoFile != null) && photoFile.exists()) {
                getView().showCertificationImage(photoFile);
            }
        }
    }
}
