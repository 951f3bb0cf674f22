package com.dalraro.library.widget;

import android.support.v4.view.ViewPager;

/**
 * A page-change listener that only reports the selected page.
 */
public abstract class PageSelectedAdapter extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        onPageSelectedItem(position);
    }

    protected abstract void onPageSelectedItem(int position);
}
