package com.dalraro.library.util;

import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.library.ThreadUtils;

/**
 * Null-safe view helpers: a null view is skipped, and reads from it give "" / null / false.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Callable from any thread: the text is set on the main thread.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            ThreadUtils.runOnUiThread(new TextSetter(view, text));
        }
    }

    private static class TextSetter implements Runnable {
        private final TextView view;
        private final CharSequence text;

        TextSetter(TextView view, CharSequence text) {
            this.view = view;
            this.text = text;
        }

        @Override
        public void run() {
            view.setText(text);
        }
    }

    public static String getText(TextView view) {
        return view == null ? "" : view.getText().toString().trim();
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * VISIBLE or GONE.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Locks or unlocks an input: it takes no focus or typing while disabled.
     */
    public static void setEditTextEnabled(EditText view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            view.setFocusable(enabled);
            view.setFocusableInTouchMode(enabled);
        }
    }

    public static void setImageResource(ImageView view, @DrawableRes int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void setTag(View view, Object tag) {
        if (view != null) {
            view.setTag(tag);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getTag(View view) {
        return view == null ? null : (T) view.getTag();
    }

    public static String getString(@StringRes int resId) {
        return AppContext.getResources().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(AppContext.getContext(), resId);
    }
}
