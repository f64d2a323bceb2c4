/*
 * Plain stand-in for com.umeng.socialize.bean.SHARE_MEDIA of Umeng's share SDK (not available
 * here; see ShareAction): the platforms the code shares to or signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}
