package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's file message bodies (image, video): the file on
 * the device.
 */
public class EMFileMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
