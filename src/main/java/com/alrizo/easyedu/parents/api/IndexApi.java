/*
 * Declares two Retrofit calls, each a form-encoded POST whose reply is wrapped in JsonResult: one
 * fetches a user's info by login number, the other a group chat's details by id. The application's
 * contact cache runs both synchronously.
 */
package com.alrizo.easyedu.parents.api;

import com.library.http.JsonResult;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.dto.HInfoDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IndexApi {

    /**
     * 获取用户信息
     *
     * @param loginNo
     * @return
     */
    @FormUrlEncoded
    @POST("user/contactList/getUserByLoginNo.json")
    Call<JsonResult<HInfoDto>> userInfo(@Field("loginNo") String loginNo);


    /**
     * 获取群组详情
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/detail.json")
    Call<JsonResult<GroupDetailDto>> groupDetail(@Field("id") String id);
}
