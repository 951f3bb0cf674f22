/*
 * Turns network call failures into user-facing error toasts and passes API-level error codes to
 * the configured handler. handle sorts a Throwable by type into one of five local codes, from 1000
 * to 1004. showErrorToast turns that code into a string resource followed by the code in brackets.
 * handleApiCode logs the code and message and returns whether the AppConfig delegate dealt with
 * them.
 */
package com.dalraro.library.net;

import com.dalraro.library.R;
import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.toast.ToastUtils;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ViewUtils;

import com.google.gson.JsonParseException;

import retrofit2.HttpException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class ErrorHandler {
    /**网络错误*/
    private final static int CODE_HTTP_ERROR = 1000;
    /**连接错误*/
    private final static int CODE_CONNECT_ERROR = CODE_HTTP_ERROR + 1;
    /**连接超时*/
    private final static int CODE_CONNECT_TIMEOUT = CODE_HTTP_ERROR + 2;
    /**解析错误*/
    private final static int CODE_PARSE_ERROR = CODE_HTTP_ERROR + 3;
    /**未知错误*/
    private final static int CODE_UNKNOWN_ERROR = CODE_HTTP_ERROR + 4;

    public static void handle(Throwable error) {
        DebugLog.logHttp("error : cause="+error.getCause()+" msg="+error.getMessage());
        // The checks run in this order: HTTP status errors, then connect or unknown-host errors,
        // then any InterruptedIOException (which covers socket timeouts), then the three parse
        // exception types.
        if(error instanceof HttpException){
            showErrorToast(CODE_HTTP_ERROR);
        }else if(error instanceof ConnectException || error instanceof UnknownHostException) {
            showErrorToast(CODE_CONNECT_ERROR);
        }else if(error instanceof InterruptedIOException) {
            showErrorToast(CODE_CONNECT_TIMEOUT);
        }else if(error instanceof JsonParseException
                || error instanceof JSONException
                || error instanceof ParseException){
            showErrorToast(CODE_PARSE_ERROR);
        }else {
            // Unknown errors reach showErrorToast with code 1004, which has no case there, so no
            // toast appears; they are logged with a stack trace instead.
            showErrorToast(CODE_UNKNOWN_ERROR);
            DebugLog.logHttp(error);
            error.printStackTrace();
        }
    }

    private static void showErrorToast(int code) {
        String errorInfo = null;
        switch (code) {
            case CODE_HTTP_ERROR:
                errorInfo = ViewUtils.getString(R.string.http_error);
                break;
            case CODE_CONNECT_ERROR:
                errorInfo = ViewUtils.getString(R.string.connect_error);
                break;
            case CODE_CONNECT_TIMEOUT:
                errorInfo = ViewUtils.getString(R.string.connect_timeout);
                break;
            case CODE_PARSE_ERROR:
                errorInfo = ViewUtils.getString(R.string.parse_error);
                break;
            default:break;
        }
        if(errorInfo != null){
            // Example: a ConnectException maps to 1001 and is shown as the connect_error text
            // followed by (1001).
            ToastUtils.showError(errorInfo+"("+code+")");
        }
    }

    /**
     * 使用AppConfig处理用户统一错误
     */
    public static boolean handleApiCode(int code, String msg) {
        DebugLog.logHttp("net api handleApiCode : "+ code+"---"+msg);
        // Returns false when no delegate is set.
        return AppConfigManager.getInstance().handleApiError(code, msg);
    }
}
