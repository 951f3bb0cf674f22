/*
 * Model contract: runs a Retrofit call through an ApiListener, and MvpPresenter calls its
 * onDestroy on teardown.
 */
package com.dalraro.library.base;

import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;

public interface MvpModel {
    void onDestroy();

    <T> void request(retrofit2.Call<BaseResponse<T>> call, ApiListener<T> listener);
}
