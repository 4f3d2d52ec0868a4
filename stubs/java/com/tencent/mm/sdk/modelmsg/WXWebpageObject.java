// Stand-in for com.tencent.mm.sdk.modelmsg.WXWebpageObject (WeChat share SDK): a shared link.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
