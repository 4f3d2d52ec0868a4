package com.alrizo.easyedu.parents.api;

import com.library.dto.ThemeDto;
import com.library.http.JsonResult;
import com.alrizo.easyedu.parents.dto.ChatStatusDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.dto.GroupTopMsgDto;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupApi {

    /**
     * 新建聊天
     *
     * @param loginNos
     * @return
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/saveGroup.json")
    Call<JsonResult<EmptyDto>> addGroup(@Field("loginNos") String loginNos,
                                    @Field("banner") String banner);

    /**
     * 新建聊天(学生)
     *
     * @param users
     * @param banner
     * @return
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/saveGroupWithStu.json")
    Call<JsonResult<EmptyDto>> saveGroupWithStu(@Field("users") String users,
                                     @Field("banner") String banner);

    /**
     * 获取主题列表
     *
     * @param id 讨论组id
     * @return 群组信息
     */
    @FormUrlEncoded
    @POST("user/userGroupChatTheme/themList.json")
    Call<JsonResult<ArrayList<ThemeDto>>> listTheme(@Field("id") String id);

    /**
     * 新增主题
     *
     * @param gcId 讨论组id
     * @param name 主题名称
     * @return 结果
     */
    @FormUrlEncoded
    @POST("user/userGroupChatTheme/saveTheme.json")
    Call<JsonResult<ThemeDto>> addTheme(@Field("gcId") String gcId, @Field("name") String name);

    /**
     * 删除主题
     * @param id 主题id
     * @return 结果
     */
    @FormUrlEncoded
    @POST("user/userGroupChatTheme/deleteTheme.json")
    Call<JsonResult<EmptyDto>> removeTheme(@Field("id") long id);


    /**
     * 详情
     *
     * @param id branchId
     * @return 讨论组详情
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/detail.json")
    Call<JsonResult<GroupDetailDto>> groupDetail(@Field("id") String id);

    /**
     * 邀请成员
     * @param loginNos
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/addUser.json")
    Call<JsonResult<String>> addUser(@Field("id") String id, @Field("loginNos") String loginNos);

    /**
     * 邀请成员（学生）
     * @param users
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/addUserWithStu.json")
    Call<JsonResult<String>> addGroupWithStu(@Field("id") String id, @Field("users") String users);

    /**
     * 踢人
     * @param uid
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/kickOutUser.json")
    Call<JsonResult<EmptyDto>> removeUser(@Field("id") String id, @Field("outUid") long uid);

    /**
     * 修改名称
     * @param id
     * @param banner
     * @return
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/updateGroup.json")
    Call<JsonResult<EmptyDto>> updateName(@Field("id") String id, @Field("banner") String banner);

    /**
     * 禁言成员
     * @param id
     * @param shutupLoginNo
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/shutup.json")
    Call<JsonResult<EmptyDto>> silense(@Field("id") String id, @Field("shutupLoginNo") String shutupLoginNo);

    /**
     * 取消禁言
     * @param id
     * @param shutupLoginNo
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/cancelShutup.json")
    Call<JsonResult<EmptyDto>> cancelSilense(@Field("id") String id, @Field("shutupLoginNo") String shutupLoginNo);

    /**
     * 退群
     *
     * @param gcId
     * @param themeId
     * @return
     */
    @FormUrlEncoded
    @POST("user/userGroupChat/quitGroup.json")
    Call<JsonResult<EmptyDto>> quitGroup(@Field("gcId") String gcId, @Field("themeId") String themeId);

    /**
     * 获取群消息设置
     *
     * @param uid
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("user/groupChatSetting/getGroupSetting.json")
    Call<JsonResult<ChatStatusDto>> getChatStatus(@Field("uid") String uid, @Field("id") String id);

    /**
     * 设置是否保存到通讯录 消息设置
     *
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/groupChatSetting/updateGroupSetting.json")
    Call<JsonResult<EmptyDto>> updateGroupSetting(@Field("id") String id, @Field("type") int type);

    /**
     * 屏蔽指定用户
     *
     * @param id,           群ID
     * @param sheildLoginNo 工号
     * @return
     */
    @FormUrlEncoded
    @POST("user/groupChatSetting/addSheild.json")
    Call<JsonResult<EmptyDto>> addSheild(@Field("id") String id, @Field("sheildLoginNo") String sheildLoginNo);

    /**
     * 取消屏蔽指定用户
     *
     * @param id,           群ID
     * @param sheildLoginNo 工号
     * @return
     */
    @FormUrlEncoded
    @POST("user/groupChatSetting/cancelSheild.json")
    Call<JsonResult<EmptyDto>> cancelSheild(@Field("id") String id, @Field("sheildLoginNo") String sheildLoginNo);

    /**
     * 置顶消息
     *
     * @param groupId
     * @return
     */
    @FormUrlEncoded
    @POST("grouptop/findNews.json")
    Call<JsonResult<GroupTopMsgDto>> groupTopMsg(@Field("groupId") String groupId);
}
