/*
 * Names only WeChat, unlike the Umeng enum, which lists many platforms.
 */
package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK (not served by a registry): the platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
