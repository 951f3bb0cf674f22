/*
 * On a successful go-online request, logs it, speaks an online safety notice through SpeechHelper,
 * and switches HomePresenter2's view to the online state.
 */
package com.dalraro.pcsj.presenter;

import android.util.Log;

import com.dalraro.library.net.ApiCallback;
import com.dalraro.pcsj.helper.SpeechHelper;

class OnlineStatusCallback extends ApiCallback {
    final HomePresenter2 owner;

    OnlineStatusCallback(HomePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        Log.e("TAG", "onSuccess: 上线成功");

        SpeechHelper.getInstance().speak(owner.getActivity(),"您已上线，请注意交通安全");
        owner.getView().goOnline();
    }
}
