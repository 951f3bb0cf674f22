/*
 * Shows a QR code image and saves it to the device gallery. onInit picks the URL from the intent,
 * falling back to a stored one, loads it into the image view and wires the save button. Saving
 * reads the bitmap back from that view, so it succeeds only once the image has loaded.
 */
package com.dalraro.pcsj.presenter2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.RouteResultActivity;

import java.io.File;
import java.io.FileOutputStream;

public class QrCodePresenter extends BasePresenter<RouteResultActivity> {
    private String qrUrl;

    protected QrCodePresenter(RouteResultActivity activity) {
        super(activity);
    }

    final void saveQrImage() {
        // A view that still has no drawable gives null, which leads to an error toast.
        BitmapDrawable bd = (BitmapDrawable) getView().getQrCodeView().getDrawable();
        if (bd != null) {
            saveBitmap(bd.getBitmap());
        } else {
            ToastUtils.showError("保存失败");
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("二维码");
        Intent i = getActivity().getIntent();
        qrUrl = i.getStringExtra("url");
        // An empty or missing url extra falls back to the URL kept in SettingStore.
        if (TextUtils.isEmpty(qrUrl)) {
            qrUrl = SettingStore.getInstance().getErweimaUrl();
        }

        ViewUtils.setOnClick(getView().getSaveButton(), new SaveQrClickListener(this));

        ImageLoader.getInstance().loadUrlImage(getView().getQrCodeView(), qrUrl);
    }

    /***********************************************************************************************
     * common methods
     **********************************************************************************************/

    private void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        // When external storage is not mounted, nothing is saved and no message is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dirPath = Environment.getExternalStorageDirectory() +  //获取根目录
                    File.separator + Environment.DIRECTORY_DCIM +  //照片目录
                    File.separator + "Camera" + File.separator;
            File file = new File(dirPath, "share_qr.png");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Deleting first makes every save replace the same share_qr.png.
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showError("保存失败");
                // Returning here skips the gallery insert and the scan after a failed write.
                return;
            }
            // Inserts a separate copy of the bitmap into MediaStore, besides the file just
            // written.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                    bitmap, "share_qr.png", null);
            // The scan broadcast asks the media scanner to index the written file so it appears in
            // the gallery.
            Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            i.setData(Uri.fromFile(file));

            getActivity().sendBroadcast(i);

            ToastUtils.showSuccess(file.getAbsolutePath());
        }
    }
}
