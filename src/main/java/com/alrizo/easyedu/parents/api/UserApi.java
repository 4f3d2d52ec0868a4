/*
 * Declares the Retrofit endpoints for the signed-in user's account, contacts, children,
 * collections and cards, each a POST whose reply comes wrapped in the library's JsonResult. Most
 * calls send every argument as a named form field. outLogin, getAdvace and contactList carry no
 * fields and no @FormUrlEncoded. Nothing here runs a request: a caller gets a Call from a
 * Retrofit-built instance and chooses execute or enqueue. The interface keeps no state, so it
 * enforces no call order. Only getTeatchInfo, childrens and getParentInfo pass the session
 * explicitly, as the sessionId field.
 */
package com.alrizo.easyedu.parents.api;

import com.library.http.JsonResult;
import com.alrizo.easyedu.parents.dto.AdvaceDto;
import com.alrizo.easyedu.parents.dto.ChildDto;
import com.alrizo.easyedu.parents.dto.ClassDto;
import com.alrizo.easyedu.parents.dto.CollectDto;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.PersonalCardDto;
import com.alrizo.easyedu.parents.dto.UserCenter;
import com.alrizo.easyedu.parents.dto.UserDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * 修改头像
     *
     * @param path
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateAvatar.json")
    Call<JsonResult<String>> updateAvatar(@Field("avatar") String path);

    /**
     * 获取验证码
     *
     * @param loginNo
     * @return
     */
    @FormUrlEncoded
    @POST("user/getCaptcha.json")
    Call<JsonResult<String>> getCapton(@Field("loginNo") String loginNo);


    /**
     * 退出登陆
     *
     * @return
     */
    @POST("user/logout.json")
    Call<JsonResult<EmptyDto>> outLogin();

    /**
     * 修改用户名
     *
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateName.json")
    Call<JsonResult<UserDetail>> updateName(@Field("name") String name);

    /**
     * 修改电话
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateMobile.json")
    Call<JsonResult<EmptyDto>> updatePhone(@Field("mobile") String phone);

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @return
     */
    @FormUrlEncoded
    @POST("user/setPassWord.json")
    Call<JsonResult<EmptyDto>> updatePass(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);


    /**
     * 获取广告
     *
     * @return
     */
    @POST("user/getAdList.json")
    Call<JsonResult<AdvaceDto>> getAdvace();


    /**
     * 获取老师信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("teacher/getTeacherInfo.json")
    Call<JsonResult<UserCenter>> getTeatchInfo(@Field("sessionId") String sessionId);


    /**
     * 通讯录列表
     *
     * @return
     */
    @POST("user/contactList/list.json")
    Call<JsonResult<ContactListDto>> contactList();


    /**
     * 删除朋友
     *
     * @param uids
     * @return
     */
    @FormUrlEncoded
    @POST("releation/removeFriends.json")
    Call<JsonResult<EmptyDto>> removeFriends(@Field("destUid") String uids);


    /**
     * 获取名片
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("user/contactList/personalCard.json")
    Call<JsonResult<List<PersonalCardDto>>> personalCard(@Field("targetUid") String uid);


    /**
     * 获取名片(家长)
     *
     * @param hx
     * @return
     */
    @FormUrlEncoded
    @POST("user/contactList/personalLoginNo.json")
    Call<JsonResult<List<PersonalCardDto>>> personalCardByHx(@Field("loginNo") String hx);


    /**
     * 更改用户备注
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("user/contactList/updateUserRemark.json")
    Call<JsonResult<EmptyDto>> updateUserRemark(@Field("targetUid") long uid, @Field("remark") String remark);


    /**
     * 添加屏蔽朋友圈的uid
     *
     * @param hid
     * @return
     */
    @FormUrlEncoded
    @POST("releation/addFriendHid.json")
    Call<JsonResult<EmptyDto>> addFriendHid(@Field("destHid") String hid);


    /**
     * Sends sid as the form field stuId and returns class data as a ClassDto. Unlike childrens and
     * getParentInfo, it sends no sessionId field. The int is encoded as its decimal text.
     */
    @FormUrlEncoded
    @POST("parent/selectChild.json")
    Call<JsonResult<ClassDto>> selectChild(@Field("stuId") int sid);


    /**
     * Sends the session id as sessionId and returns the parent's list of children.
     */
    @FormUrlEncoded
    @POST("parent/selectChildList.json")
    Call<JsonResult<List<ChildDto>>> childrens(@Field("sessionId") String sessionId);


    /**
     * 获取家长信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("parent/getParentInfo.json")
    Call<JsonResult<UserCenter>> getParentInfo(@Field("sessionId") String sessionId);


    /**
     * 更新简介
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateIntrodueParent.json")
    Call<JsonResult<EmptyDto>> updateUserRemark(@Field("introduce") String  introduce);

    /**
     * 获取我的收藏
     * @param page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("collection/myCollection.json")
    Call<JsonResult<List<CollectDto>>> listCollect(@Field("pageNumber") Integer page, @Field("targetType") Integer type, @Field("pageSize") int pageSize);


    /**
     * 删除收藏
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("collection/deleteCollection.json")
    Call<JsonResult<EmptyDto>> deleteCollection(@Field("Ids") String ids);


    /**
     * 添加收藏
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("collection/addCollection.json")
    Call<JsonResult<EmptyDto>> addCollect(@Field("targetId") int id, @Field("targetType") int type);


    /**
     * 忘记密码
     * @param loginNo
     * @param captcha
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("user/captcha/passWord.json")
    Call<JsonResult<EmptyDto>> forgetPass(@Field("loginNo") String loginNo, @Field("captcha") String captcha, @Field("password") String password);


    /**
     * 获取我的名片
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("user/contactList/parpersonalCard.json")
    Call<JsonResult<List<PersonalCardDto>>> parpersonalCard(@Field("targetUid") long uid);
}
