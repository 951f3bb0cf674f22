/*
 * After the going-offline request succeeds, speaks a notice through SpeechHelper, then tells
 * HomePresenter's view to switch to the offline state.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.helper.SpeechHelper;

class OfflineCallback extends com.dalraro.library.net.ApiCallback {
    final HomePresenter owner;

    OfflineCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object bean) {
        SpeechHelper.getInstance().speak(owner.getActivity(), "您已下线，回家路上请注意交通安全");
        owner.getView().goOffline();
    }


}
