// Stand-in for com.orhanobut.hawk.HawkBuilder (Hawk 1.x set-up chain); encryption and log level
// are accepted and have no effect, the storage is the SQLite one.
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    public enum EncryptionMethod {
        MEDIUM
    }

    private Storage storage;

    HawkBuilder(Context context) {
    }

    /**
     * Ignored here; real Hawk encrypts stored values.
     */
    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        return this;
    }

    public static Storage newSqliteStorage(Context context) {
        return new Storage(context);
    }

    public void build() {
        Hawk.storage = storage;
    }
}
