// Stand-in for com.qiniu.android.storage.UpCompletionHandler (Qiniu upload SDK): called once, on the
// main thread, when an upload ends; response is the server's JSON answer.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
