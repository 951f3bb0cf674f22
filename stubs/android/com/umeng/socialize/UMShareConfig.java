/*
 * Keeps the re-authorise flag, but nothing in this stub ever reads it.
 */
package com.umeng.socialize;

/**
 * Stand-in for the Umeng social SDK (not served by a registry): whether fetching the user's
 * profile asks the user to authorise again each time.
 */
public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
