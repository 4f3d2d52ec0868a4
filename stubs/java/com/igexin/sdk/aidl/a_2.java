// Stand-in for the GeTui SDK's message-service binding that the committed com/igexin/push/e/g.java
// uses; no push service exists here, so the connection accepts and does nothing.
package com.igexin.sdk.aidl;

import android.os.IBinder;

public class a_2 {

    public static a_2 a(IBinder binder) {
        return new a_2();
    }

    public int onASNLConnected(String a, String b, String key, long id) {
        return 0;
    }

    public void onASNLNetworkConnected() {
    }
}
