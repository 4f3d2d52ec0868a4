package com.alrizo.easyedu.parents.api;

import com.library.http.JsonResult;
import com.alrizo.easyedu.parents.dto.CircleDto;
import com.alrizo.easyedu.parents.dto.ClassDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.FriendsConDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.dto.contacts.ReplyListEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 关于朋友圈操作的类
 */
public interface CircleApi {

    //点赞
    @FormUrlEncoded
    @POST("user/fav/saveFav.json")
    Call<JsonResult<UserInfo>> parse(@Field("circleId") long circleId);

    //取消点赞
    @FormUrlEncoded
    @POST("user/fav/saveFav.json")
    Call<JsonResult<EmptyDto>> cancelParse(@Field("circleId") long circleId);

    // 添加收藏
    @FormUrlEncoded
    @POST("collection/addCollection.json")
    Call<JsonResult<EmptyDto>> addCollection(@Field("targetId") long targetId, @Field("targetType") int targetType);

    //回复
    @FormUrlEncoded
    @POST("user/comment/saveComment.json")
    Call<JsonResult<ReplyListEntity>> reply(@Field("type") int type, @Field("circleId") long circleId, @Field("content") String
            content, @Field("targetId") Long targetId);

    //删除朋友圈动态
    @FormUrlEncoded
    @POST("user/circle/deleteCircle.json")
    Call<JsonResult<EmptyDto>> delete(@Field("id") long circleId);

    //删除评论
    @FormUrlEncoded
    @POST("user/comment/deleteComment.json")
    Call<JsonResult<EmptyDto>> deleteReply(@Field("id") long commentId);

    //取得用户的朋友圈
    @FormUrlEncoded
    @POST("user/circle/personalCircle.json")
    Call<JsonResult<List<CircleDto>>> personalCircle(@Field("uid") long uid, @Field("createDate") Long createDate);

    //取得用户所在班级的朋友圈
    @FormUrlEncoded
    @POST("user/circle/classCircleList.json")
    Call<JsonResult<FriendsConDto>> classCircle(@Field("createDate") Long createDate, @Field("classId") Long classId);

    //取得班级的朋友圈(老师)
    @FormUrlEncoded
    @POST("user/circle/mngCircleList.json")
    Call<JsonResult<List<CircleDto>>> teacherCircle(@Field("createDate") Long createDate);

    // 查询用户是否点赞、收藏、详情等
    @FormUrlEncoded
    @POST("user/circle/detail.json")
    Call<JsonResult<CircleDto>> detail(@Field("id") Long circleId);

    //把动态发表在朋友圈
    @FormUrlEncoded
    @POST("user/circle/saveCircle.json")
    Call<JsonResult<EmptyDto>> sendCircle(@Field("targetId") Long targetId, @Field("type") int type,
                                          @Field("storageIds") String storageIds, @Field("content") String content, @Field("circleType") int circleType);

    //获取班级列表
    @POST("user/class/classList.json")
    Call<JsonResult<List<ClassDto>>> listClasses();

    // 修改朋友圈背景
    @FormUrlEncoded
    @POST("user/updateCircleBgp.json")
    Call<JsonResult<String>> upCircle(@Field("circleBgp") String circleBgp);
}
