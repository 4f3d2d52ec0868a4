package com.alrizo.easyedu.parents.api;

import com.library.http.JsonResult;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.NameDto;
import com.alrizo.easyedu.parents.dto.VesionDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 存放不做权限验证的api
 */
public interface CommonApi {
    // 获取token
    @FormUrlEncoded
    @POST("user/qiniuToken.json")
    Call<JsonResult<String>> getToken(@Field("sessionId") String sessionId);

    //反馈
    @FormUrlEncoded
    @POST("user/addFeedback.json")
    Call<JsonResult<EmptyDto>> feedBack(@Field("content") String content);

    //根据type获取署名人列表
    @FormUrlEncoded
    @POST("user/inscribePeople/listByType.json")
    Call<JsonResult<List<String>>> listEndName(@Field("type") Integer type);

    //检查更新
    @FormUrlEncoded
    @POST("user/checkVersion.json")
    Call<JsonResult<VesionDto>> checkUpdate(@Field("version") Integer vserionCode,
                                            @Field("deviceType") Integer deviceType);

    //获取所有的科目
    @POST("homeWork/getSubject.json")
    Call<JsonResult<List<NameDto>>> listSubject();
}
