package com.library.http;

/**
 * 接口返回的外层 {"status","data"}；status 为 2000000 时成功(见 StateCode)
 */
public class JsonResult<T> {
    public int status;
    public T data;

    public boolean isOk() {
        // Any other status fails, including 0 when the field is missing from the JSON.
        return status == 2000000;
    }
}
