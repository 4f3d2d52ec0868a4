// Stand-in for com.qiniu.android.storage.Configuration (Qiniu upload SDK): of the settings only the
// timeouts apply, since the stand-in sends each upload in one request to the app's API address.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {

    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        /**
         * Ignored, like putThreshhold, recorder and zone, which Qiniu's SDK does apply.
         */
        public Builder chunkSize(int size) {
            return this;
        }

        public Builder putThreshhold(int size) {
            return this;
        }

        /** Seconds. */
        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /** Seconds. */
        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder recorder(Recorder recorder) {
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            return this;
        }

        public Builder zone(Zone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
