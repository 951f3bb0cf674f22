/*
 * A vertical LinearLayout that takes over a downward drag once it passes four touch slops while
 * the last child cannot scroll up. Lifting the finger past the same distance sets refreshing,
 * shows the head and calls the listener once. The refreshing flag blocks further pulls until
 * finishRefresh clears it. setHeadView puts the head at index 0, so the content has to stay the
 * last child.
 */
package com.dalraro.pcsj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull to refresh around one scrolling child: pulling down while the child is at its top shows
 * the head view and asks the listener to refresh; finishRefresh() hides the head again.
 */
public class RefreshLayout extends LinearLayout {
    /**
     * Told when the user pulled to refresh.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int pullDistance;
    private View headView;
    private OnRefreshListener refreshListener;
    private float downY;
    private boolean refreshing;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Four times the system touch slop; a slop of 8 px needs a pull of more than 32 px.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setHeadView(int layoutId) {
        headView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        headView.setVisibility(GONE);
        addView(headView, 0);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        refreshing = false;
        if (headView != null) {
            headView.setVisibility(GONE);
        }
    }

    private boolean contentAtTop() {
        // With no children this gives null, which counts as being at the top.
        View content = getChildAt(getChildCount() - 1);
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Once this returns true, the rest of the gesture goes to onTouchEvent, which still
            // measures from the downY taken here.
            return !refreshing && contentAtTop() && event.getY() - downY > pullDistance;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && event.getY() - downY > pullDistance) {
            refreshing = true;
            if (headView != null) {
                headView.setVisibility(VISIBLE);
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
        // Returning true keeps the remaining events of the gesture coming here. A lift short of
        // the distance, or during a refresh, does nothing.
        return true;
    }
}
