package com.dalraro.library.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.library.R;

/**
 * The page title bar: a back button (finishes the host activity unless another listener is
 * set), the title, an optional right icon and a bottom line.
 */
public class TitleBar extends FrameLayout {
    private final View backView;
    private final TextView titleView;
    private final ImageView rightView;
    private final View lineView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        backView = findViewById(R.id.title_back);
        titleView = (TextView) findViewById(R.id.title_text);
        rightView = (ImageView) findViewById(R.id.title_right);
        lineView = findViewById(R.id.title_line);
        backView.setOnClickListener(new BackClickListener());
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightIcon(@DrawableRes int resId, OnClickListener listener) {
        rightView.setImageResource(resId);
        rightView.setOnClickListener(listener);
        rightView.setVisibility(VISIBLE);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    private static class BackClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getContext() instanceof Activity) {
                ((Activity) v.getContext()).finish();
            }
        }
    }
}
