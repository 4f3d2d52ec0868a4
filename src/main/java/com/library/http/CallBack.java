/*
 * Turns a Retrofit callback for JsonResult bodies into one success method and one failure method.
 */
package com.library.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 成功时 sucess(data)，data 可能为 null；失败时 fail(status)，
 * 没有返回体时为 HTTP 状态码，网络异常时为 -1
 */
public abstract class CallBack<T> implements Callback<JsonResult<T>> {

    public abstract void sucess(T response);

    public abstract void fail(int code);

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        JsonResult<T> body = response.body();
        // Retrofit leaves body null for a non-2xx response, so a 500, for example, reaches
        // fail(500) without the JSON being read.
        if (body == null) {
            fail(response.code());
        } else if (body.isOk()) {
            sucess(body.data);
        } else {
            fail(body.status);
        }
    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        fail(-1);
    }
}
