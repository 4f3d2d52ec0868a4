// Stand-in for com.qiniu.android.http.ResponseInfo (Qiniu upload SDK): the HTTP status of an
// upload and the error, if any.
package com.qiniu.android.http;

public final class ResponseInfo {

    private final int statusCode;
    private final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
