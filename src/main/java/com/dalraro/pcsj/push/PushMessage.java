/*
 * Carries a push type code. JPushReceiver posts one with type 108 on EventManager when an
 * account-ban notification arrives.
 */
package com.dalraro.pcsj.push;

import com.dalraro.library.bean.BaseBean;

public class PushMessage implements BaseBean {

    public int type;

}
