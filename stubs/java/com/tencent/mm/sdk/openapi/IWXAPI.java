// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (WeChat share SDK): nothing leaves the device.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
