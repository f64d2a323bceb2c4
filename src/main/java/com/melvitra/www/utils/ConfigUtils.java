package com.melvitra.www.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dalverix.common.app.CommonSpKey;

/**
 * 应用配置
 */
public class ConfigUtils {

    /**
     * 获取安装渠道：the "channel" value that LoginActivity stores from the install parameters.
     *
     * @return "" when no channel was stored
     */
    public static String getChannelData(Context context) {
        return SPStaticUtils.getString(CommonSpKey.channel, "");
    }
}
