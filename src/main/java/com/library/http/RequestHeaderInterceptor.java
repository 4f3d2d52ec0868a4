/*
 * Intercepts every outgoing OkHttp request, copies it, and adds a "sign" header before passing it
 * on down the chain. When a session is stored in Http.user_session, it also sends that session as
 * "sessionId" and folds it into the sign.
 */
package com.library.http;

import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The builder keeps the original headers, and addHeader appends, so an existing header of
        // the same name stays alongside the new one.
        Request.Builder requestBuilder = request.newBuilder();
        if (!CheckUtil.isNull(Http.user_session)) {
            requestBuilder.addHeader("sessionId", Http.user_session);
            // The sign is StringUtil.MD5 of the session followed by the fixed suffix, so it
            // changes whenever the session changes.
            requestBuilder.addHeader("sign", StringUtil.MD5(Http.user_session + "YOUR_SIGN_SALT"));
        } else {
            requestBuilder.addHeader("sign", StringUtil.MD5("YOUR_SIGN_SALT"));
        }
        return chain.proceed(requestBuilder.build());
    }
}
