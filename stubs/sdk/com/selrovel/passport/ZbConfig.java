// Stand-in for the passport SDK's configuration (com.selrovel.passport.ZbConfig).
package com.selrovel.passport;

public class ZbConfig {
    private int envType;
    private boolean debug;
    private String host;
    private String appVersion;
    private int clientId;
    private String appUuid;
    private String cookie = "";
    private String captchaType;

    public String getBaseUrl() {
        return host.startsWith("http") ? host : "http://" + host;
    }

    public int getClientId() {
        return clientId;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public static class Builder {
        private final ZbConfig config = new ZbConfig();

        public Builder setEnvType(int envType) {
            config.envType = envType;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setHost(String host) {
            config.host = host;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setClientId(int clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder setAppUuid(String appUuid) {
            config.appUuid = appUuid;
            return this;
        }

        ZbConfig build() {
            return config;
        }
    }
}
