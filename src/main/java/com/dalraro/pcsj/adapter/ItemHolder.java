/*
 * Contract for a row holder: getLayoutId names the row layout, initViews finds its views once, and
 * bind fills them for each item.
 */
package com.dalraro.pcsj.adapter;

import android.view.View;

public interface ItemHolder<T> {
    void initViews(View view);

    void bind(int position, T item);

    int getLayoutId();
}
