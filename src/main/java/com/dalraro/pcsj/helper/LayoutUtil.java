/*
 * Two static helpers for pickers: inflate makes a view with no parent, and createDialog wraps such
 * a view in a dialog with no title, whose window is placed by the mode.
 */
package com.dalraro.pcsj.helper;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Inflates picker layouts and puts them in dialogs.
 */
public class LayoutUtil {
    public static View inflate(Context context, @LayoutRes int layoutId) {
        // With a null root, the layout's own root layout parameters are not applied; createDialog
        // sets the window size instead.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * A dialog without title showing the view; Mode 1 places it at the bottom, full width,
     * any other mode in the centre.
     */
    public static Dialog createDialog(Context context, View view, int mode) {
        Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView, since Android rejects
        // feature requests after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (mode == 1) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
