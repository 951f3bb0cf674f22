package com.dalraro.library.base;

import com.dalraro.library.net.ApiClient;
import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Model over the Retrofit services: enqueues each call and turns its answer into ApiListener
 * calls. Calls still pending when the view is destroyed are cancelled.
 */
public class BaseModel implements MvpModel {
    private final List<Call<?>> calls = new ArrayList<>();

    protected <S> S create(Class<S> service) {
        return ApiClient.getInstance().createService(service);
    }

    @Override
    public <T> void request(Call<BaseResponse<T>> call, ApiListener<T> listener) {
        calls.add(call);
        call.enqueue(new ResponseDispatcher<T>(calls, listener));
    }

    @Override
    public void onDestroy() {
        for (Call<?> call : new ArrayList<>(calls)) {
            call.cancel();
        }
        calls.clear();
    }
}
