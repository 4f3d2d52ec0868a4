// Stand-in for com.tencent.tauth.Tencent (QQ share SDK): a share completes on the device and is
// reported to the listener; nothing is sent anywhere.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Reports success at once, inside this call; Tencent's reports after QQ returns, through
        // onActivityResult.
        if (listener != null) listener.onComplete(new JSONObject());
    }
}
