// Stand-in for vivo's ad SDK: an ad's position id and the settings given with it, kept as text for
// the log.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    final String positionId;
    private final String text;

    private AdParams(String positionId, String text) {
        this.positionId = positionId;
        this.text = text;
    }

    @Override
    public String toString() {
        return "positionId=" + positionId + text;
    }

    public static class Builder {
        private final String positionId;
        private final StringBuilder text = new StringBuilder();

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return set("fetchTimeout", fetchTimeout);
        }

        public Builder setAppTitle(String appTitle) {
            return set("appTitle", appTitle);
        }

        public Builder setAppDesc(String appDesc) {
            return set("appDesc", appDesc);
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return set("backUrlInfo", backUrlInfo);
        }

        public Builder setSplashOrientation(int splashOrientation) {
            return set("splashOrientation", splashOrientation);
        }

        private Builder set(String name, Object value) {
            text.append(' ').append(name).append('=').append(value);
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId, text.toString());
        }
    }
}
