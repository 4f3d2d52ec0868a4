package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMTextMessageBody. toString() gives
 * txt:"&lt;content&gt;", which the app parses.
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
