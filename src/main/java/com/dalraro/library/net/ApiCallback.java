/*
 * Base listener that logs every failure and shows its message as an info toast, except error code
 * -1, which is only logged; subclasses still supply onSuccess.
 */
package com.dalraro.library.net;

import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;

public abstract class ApiCallback<T> implements ApiListener<T> {

    @Override
    public void onFailure(int errCode, String errorMsg) {
        DebugLog.logHttp("net api fail : "+ errCode+"---"+errorMsg);
        if(errCode != -1) {
            ToastUtils.showInfo(errorMsg);
        }
    }
}
