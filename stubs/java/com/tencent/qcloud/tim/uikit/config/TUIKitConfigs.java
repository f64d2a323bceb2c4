package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * Stand-in for Tencent TUIKit's TUIKitConfigs: the kit's settings (the general settings and the
 * IM SDK config used by TUIKit.init).
 */
public class TUIKitConfigs {
    private static TUIKitConfigs configs;

    private final GeneralConfig generalConfig = new GeneralConfig();
    private final V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();

    public static synchronized TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = new TUIKitConfigs();
        }
        return configs;
    }

    /**
     * Makes value the configs that getConfigs answers (TUIKit.init).
     */
    public static synchronized void setConfigs(TUIKitConfigs value) {
        if (value != null) {
            configs = value;
        }
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }
}
