package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMVoiceMessageBody: a recorded voice file and
 * its length in seconds.
 */
public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    public EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
