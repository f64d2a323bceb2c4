package com.tencent.sonic.sdk;

/**
 * Stand-in for Tencent's VasSonic SDK (com.tencent.sonic:sdk, not served): the engine's settings.
 * The app takes the defaults, and this stand-in (no cache) has none to change.
 */
public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
