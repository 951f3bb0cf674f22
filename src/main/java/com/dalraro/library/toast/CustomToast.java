/*
 * Shows a single reusable toast with a custom icon-and-message view, centered on screen, whose
 * window animation and height are adjusted by reflection at construction. The three show methods
 * share one path. While the view is still attached, it skips an identical message and type, and
 * otherwise cancels the visible toast. It then stores the new message and type in package-visible
 * fields and posts a ToastUpdater to the UI thread, which copies those fields into the views and
 * calls show.
 */
package com.dalraro.library.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalraro.library.R;
import com.dalraro.library.ThreadUtils;
import com.dalraro.library.util.AppContext;
import com.dalraro.library.util.DensityUtils;

import java.lang.reflect.Field;

public class CustomToast {
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 2;
    private View contentView;
    Toast toast;
    ImageView iconView;
    CharSequence message = "";
    TextView messageView;
    int type = TYPE_INFO;
    private int duration = Toast.LENGTH_SHORT;

    /**
     * createToast must run first, because hookToast reads the internal fields of the toast it
     * produces.
     */
    protected CustomToast() {
        toast = createToast();
        hookToast();
    }

    private Toast createToast() {
        Context context = AppContext.getContext();
        toast = new Toast(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        iconView = (ImageView) contentView.findViewById(R.id.toast_icon);
        messageView = (TextView) contentView.findViewById(R.id.toast_message);
        toast.setView(contentView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // duration is read only here, so the toast keeps LENGTH_SHORT for its whole life.
        toast.setDuration(duration);

        return toast;
    }

    private boolean isApi25() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    // 通过反射修改Toast窗口的动画与高度，API 25上替换内部Handler以忽略BadTokenException
    private void hookToast() {
        // If a private field is absent, the exception is printed and the toast keeps its default
        // animation and height.
        try {
            Field mTNField = Toast.class.getDeclaredField("mTN");
            mTNField.setAccessible(true);
            Object mTN = mTNField.get(toast);
            Field mParamsField = mTN.getClass().getDeclaredField("mParams");
            mParamsField.setAccessible(true);

            WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParamsField.get(mTN);
            params.windowAnimations = R.style.toast_anim;
            // Fixes the window height at 100dp, converted to pixels for the current screen
            // density.
            params.height = DensityUtils.dp2px(100f);
            if (isApi25()) {
                Field mHandlerField = mTN.getClass().getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);
                Handler mHandler = (Handler) mHandlerField.get(mTN);
                mHandlerField.set(mTN, new SafeToastHandler(mHandler));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    protected void showError(CharSequence message) {
        showWithType(message, TYPE_ERROR);
    }

    protected void showInfo(CharSequence message) {
        showWithType(message, TYPE_INFO);
    }

    protected void showSuccess(CharSequence message) {
        showWithType(message, TYPE_SUCCESS);
    }

    private void showWithType(CharSequence message, int type) {
        // Null becomes an empty string so the equality check and the later setText get a non-null
        // value.
        if (message == null) {
            message = "";
        }
        if (isShowing()) {
            // For example, two showError("x") calls while the first is still attached show it
            // once, whereas showInfo("x") instead cancels and re-shows.
            if (this.message.equals(message) && this.type == type) {
                return;
            } else {
                cancel();
            }
        }
        this.message = message;
        this.type = type;
        // The updater reads the fields when it runs, so a later call made before then replaces
        // what it shows.
        ThreadUtils.runOnUiThread(new ToastUpdater(this));
    }

    protected boolean isShowing() {
        return ViewCompat.isAttachedToWindow(contentView);
    }

    final int getIconRes(int type) {
        switch (type) {
            case TYPE_SUCCESS:
                return R.drawable.type_success;
            case TYPE_ERROR:
                return R.drawable.type_error;
            case TYPE_INFO:
                return R.drawable.type_info;
            default:
                return R.drawable.type_info;
        }
    }

    protected void cancel() {
        if (isShowing()) {
            toast.cancel();
        }
    }
}
