package com.hyphenate;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMCallBack: the result of an asynchronous SDK
 * call. It may be called on any thread.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
