package com.tencent.sonic.sdk;

/**
 * Stand-in for Tencent's VasSonic SDK (com.tencent.sonic:sdk, not served): a session's settings.
 * Only the local-server switch is set by the app; it is kept, and with no cache here it changes
 * nothing: the page always comes from the network.
 */
public class SonicSessionConfig {

    final boolean supportLocalServer;

    private SonicSessionConfig(boolean supportLocalServer) {
        this.supportLocalServer = supportLocalServer;
    }

    public static class Builder {
        private boolean supportLocalServer;

        public Builder setSupportLocalServer(boolean enable) {
            this.supportLocalServer = enable;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(supportLocalServer);
        }
    }
}
