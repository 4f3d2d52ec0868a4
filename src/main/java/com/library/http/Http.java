/*
 * Builds the shared Retrofit client. initHttp reads base_url, derives the image and share base
 * URLs, and stores a new Http in the static http field. Callers then reach the API through
 * createApi. Every request passes through RequestHeaderInterceptor, and Gson parses the bodies.
 * initHttp must run before http is used.
 */
package com.library.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.library.R;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口地址取自字符串资源 base_url(以 / 结尾)，回调在主线程执行
 */
public class Http {

    public static Http http;
    public static String user_session;
    public static String baseUrlImage;
    public static String baseUrlShare;

    private Retrofit retrofit;

    private Http(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestHeaderInterceptor())
                .build();
        // Retrofit runs callbacks on this executor. Posting them to a main-looper Handler puts
        // every onResponse and onFailure on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }

    public static void initHttp(Context context) {
        String baseUrl = context.getString(R.string.base_url);
        baseUrlImage = baseUrl;
        // For example, a base of x/ gives x/constant/view/. This relies on the trailing slash that
        // base_url must have.
        baseUrlShare = baseUrl + "constant/view/";
        http = new Http(baseUrl);
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
