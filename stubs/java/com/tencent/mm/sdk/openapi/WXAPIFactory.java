// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat share SDK): the api it makes
// accepts a request once an app id is registered and sends nothing off the device.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                // True once any id is registered; WeChat's sendReq also fails when the WeChat app
                // is missing.
                return registered != null;
            }
        };
    }
}
