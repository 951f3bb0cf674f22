/*
 * A TextView used as a single bottom action, set up through setAction.
 */
package com.dalraro.pcsj.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The action at the bottom of a screen: its word and its click. An empty word hides it.
 */
public class BottomBar extends TextView {
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAction(String text, OnClickListener listener) {
        setText(text);
        setOnClickListener(listener);
        // Visibility is set last, so an empty word still leaves the listener attached while the
        // bar is gone.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
