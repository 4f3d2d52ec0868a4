// Stand-in for com.igexin.sdk.PushManager (GeTui push SDK): initialize gives the app a client id
// kept in its preferences; no push service runs and no push arrives by itself.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        clientId = sp.getString("clientid", null);
        if (clientId == null) {
            // Random id here; the real SDK gets its id from GeTui's server.
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", clientId).apply();
        }
    }

    public boolean isPushTurnedOn(Context context) {
        return clientId != null;
    }

    public String getClientid(Context context) {
        return clientId;
    }
}
