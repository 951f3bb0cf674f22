package com.dalraro.library.base;

import com.dalraro.library.net.ApiListener;
import com.dalraro.library.net.BaseResponse;
import com.dalraro.library.net.ErrorHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Success code: onSuccess with the data. Another code: AppConfig's uniform handling first, then
 * onFailure unless it was handled. Transport, HTTP and parse errors: ErrorHandler's toast, then
 * onFailure with code -1 (which ApiCallback does not toast again). Cancelled calls report nothing.
 */
class ResponseDispatcher<T> implements Callback<BaseResponse<T>> {
    private final List<Call<?>> calls;
    private final ApiListener<T> listener;

    ResponseDispatcher(List<Call<?>> calls, ApiListener<T> listener) {
        this.calls = calls;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        calls.remove(call);
        BaseResponse<T> body = response.body();
        if (body == null) {
            HttpException error = new HttpException(response);
            ErrorHandler.handle(error);
            listener.onFailure(-1, error.getMessage());
        } else if (body.isSuccess()) {
            listener.onSuccess(body.getData());
        } else if (!ErrorHandler.handleApiCode(body.getCode(), body.getMessage())) {
            listener.onFailure(body.getCode(), body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        calls.remove(call);
        if (call.isCanceled()) {
            return;
        }
        ErrorHandler.handle(t);
        listener.onFailure(-1, t.getMessage());
    }
}
