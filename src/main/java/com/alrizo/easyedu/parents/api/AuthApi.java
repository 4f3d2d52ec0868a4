/*
 * Declares the Retrofit contract for the parent and teacher app's server calls, covering login,
 * password and code requests, push registration, child profile edits, leave, homework, attendance,
 * school bus, notices, safety posts and surveys. Every method maps to one POST whose relative path
 * is resolved against the base URL of the Retrofit instance that creates the interface, and each
 * returns an unexecuted Call that sends nothing until the caller runs execute or enqueue. Payloads
 * come wrapped in JsonResult with a per-method type, and EmptyDto marks calls whose only outcome
 * is success or failure. Every method except getAd is form-encoded, so each parameter travels as a
 * named field in the request body. sendRange2HasParent and sendRange2NoParent hit the same
 * listRange path and differ only in that the first adds parentId and targetType. The two
 * questSurveyDetail overloads go to different paths and are told apart by their parameter lists.
 */
package com.alrizo.easyedu.parents.api;

import com.library.http.JsonResult;
import com.alrizo.easyedu.parents.dto.AdDto;
import com.alrizo.easyedu.parents.dto.AddSafeDto;
import com.alrizo.easyedu.parents.dto.AppInstallDto;
import com.alrizo.easyedu.parents.dto.AttendInfoDto;
import com.alrizo.easyedu.parents.dto.AttendanceSearchDto;
import com.alrizo.easyedu.parents.dto.ChooseStuDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.GroupShowDto;
import com.alrizo.easyedu.parents.dto.HInfoDto;
import com.alrizo.easyedu.parents.dto.HomeWorkListDto;
import com.alrizo.easyedu.parents.dto.HomeWorkSendRangeDto;
import com.alrizo.easyedu.parents.dto.HomeWorkUnreadDto;
import com.alrizo.easyedu.parents.dto.NoticeCountDto;
import com.alrizo.easyedu.parents.dto.NotifyDto;
import com.alrizo.easyedu.parents.dto.PersonalDataDto;
import com.alrizo.easyedu.parents.dto.PointDto;
import com.alrizo.easyedu.parents.dto.QuestListDto;
import com.alrizo.easyedu.parents.dto.QuestResultDto;
import com.alrizo.easyedu.parents.dto.SafeListDto;
import com.alrizo.easyedu.parents.dto.SchoolBusDto;
import com.alrizo.easyedu.parents.dto.SchoolBusSearchDto;
import com.alrizo.easyedu.parents.dto.SchoolBusTimeDto;
import com.alrizo.easyedu.parents.dto.SchoolBusUserRecordDto;
import com.alrizo.easyedu.parents.dto.SendRange2Dto;
import com.alrizo.easyedu.parents.dto.SendRangeDto;
import com.alrizo.easyedu.parents.dto.StudentInfoDto;
import com.alrizo.easyedu.parents.dto.SurveyDto;
import com.alrizo.easyedu.parents.dto.UserCenter;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.dto.ask.AskInfoDto;
import com.alrizo.easyedu.parents.dto.ask.AskListDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 所有的的权限操作
 */
public interface AuthApi {
    @FormUrlEncoded
    @POST("auth/loginParent.json")
    Call<JsonResult<UserInfo>> loginParent(@Field("loginNo") String loginNo, @Field("password") String password);

    //老师登录
    @FormUrlEncoded
    @POST("auth/loginTeacher.json")
    Call<JsonResult<UserInfo>> loginTeacher(@Field("loginNo") String loginNo, @Field("password") String password);

    // 设置密码
    @FormUrlEncoded
    @POST("auth/captcha/passWordParent.json")
    Call<JsonResult<EmptyDto>> setPassWordParent(@Field("loginNo") String loginNo, @Field("captcha") String captcha, @Field("password") String password);

    // 设置密码
    @FormUrlEncoded
    @POST("auth/captcha/passWordTeacher.json")
    Call<JsonResult<EmptyDto>> setPassWordTeacher(@Field("loginNo") String loginNo, @Field("captcha") String captcha, @Field("password") String password);


    /**
     * Requests a code for a parent account and sends only loginNo. The payload type is EmptyDto,
     * so the call returns no data beyond the JsonResult wrapper and the HTTP response. Its parent
     * and teacher split mirrors the two setPassWord methods above, which take the same loginNo
     * plus a captcha and a new password.
     */
    @FormUrlEncoded
    @POST("auth/genParentCode.json")
    Call<JsonResult<EmptyDto>> getParentCode(@Field("loginNo") String loginNo);

    /**
     * Teacher counterpart of getParentCode, with the same single loginNo field and EmptyDto
     * result. Only the genTeacherCode path differs, so the two stay interchangeable in shape, and
     * a caller picks one by role.
     */
    @FormUrlEncoded
    @POST("auth/genTeacherCode.json")
    Call<JsonResult<EmptyDto>> getTeacherCode(@Field("loginNo") String loginNo);


    // 添加推送信息
    @FormUrlEncoded
    @POST("push/addPush.json")
    Call<JsonResult<EmptyDto>> addPush(@Field("clientId") String clientId, @Field("clientType") int clientType);

    // 重置密码
    @FormUrlEncoded
    @POST("user/captcha/passWord.json")
    Call<JsonResult<EmptyDto>> updatePass(@Field("loginNo") String loginNo, @Field("captcha") String captcha, @Field("password") String password);

    /**
     * Renames the child. Unlike getStudentInfo, none of the childInfo update calls here (name,
     * sex, birthday, avatar, relation) carries a student id, so the request itself does not say
     * which child is changed. The name is sent exactly as passed, and Retrofit applies form
     * URL-encoding, so spaces and non-ASCII text such as Chinese characters arrive encoded, not
     * raw.
     */
    @FormUrlEncoded
    @POST("childInfo/updateName.json")
    Call<JsonResult<EmptyDto>> updateStuName(@Field("stuName") String stuName);

    /**
     * sex is a primitive int, so it can never be omitted. It is always written into the body as
     * decimal text, so for example a value of 1 is sent as sex=1. The meaning of each number is
     * not defined in this code.
     */
    @FormUrlEncoded
    @POST("childInfo/updateSex.json")
    Call<JsonResult<EmptyDto>> updateStuSex(@Field("sex") int sex);

    /**
     * birthDay travels as a plain String with no date parsing or formatting on this side, so
     * whatever pattern the caller builds is exactly what the server receives. A null value drops
     * the field from the body entirely instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("childInfo/updateBirthDay.json")
    Call<JsonResult<EmptyDto>> updateStuBirthDay(@Field("birthDay") String birthDay);

    /**
     * Unlike the other childInfo updates, this one declares a String payload in JsonResult instead
     * of EmptyDto, so callers can read a value back from the response. The avatar argument is sent
     * as a single String field with no processing here.
     */
    @FormUrlEncoded
    @POST("childInfo/updateAvatar.json")
    Call<JsonResult<String>> updateStuAvatar(@Field("avatar") String avatar);

    /**
     * Loads one child's details by stuId and returns them as StudentInfoDto. Because stuId is a
     * primitive long, the field is always present in the body as decimal text. Its path sits under
     * parent/ rather than childInfo/, and among the child-profile calls here it is the only one
     * that names the student explicitly.
     */
    @FormUrlEncoded
    @POST("parent/getChildInfo.json")
    Call<JsonResult<StudentInfoDto>> getStudentInfo(@Field("stuId") long stuId);


    //获取数据完善中的老师信息
    @FormUrlEncoded
    @POST("teacher/getTeacherInfo.json")
    Call<JsonResult<PersonalDataDto>> personalData(@Field("sessionId") String sessionId);

    //获取学校班级列表
    @FormUrlEncoded
    @POST("user/sendRange/list.json")
    Call<JsonResult<SendRangeDto>> sendRange(@Field("sessionId") String sessionId);

    //获取积分详情列表
    @FormUrlEncoded
    @POST("teacher/getPoint.json")
    Call<JsonResult<List<PointDto>>> point(@Field("pageNumber") int pageNumber);

    //家长端 获取请假列表
    @FormUrlEncoded
    @POST("leavePar/getLeaveListPar.json")
    Call<JsonResult<List<AskListDto>>> getParentLeaveList(@Field("pageNumber") int pageNumber);

    //老师端 获取抄送人列表
    @FormUrlEncoded
    @POST("leave/sendCope.json")
    Call<JsonResult<List<ChooseStuDto>>> chooseStu(@Field("sessionId") String sessionId, @Field("pageNumber") int pageNumber);

    //家长端  获取请假详情列表
    @FormUrlEncoded
    @POST("leavePar/getLeaveInfoPar.json")
    Call<JsonResult<List<AskInfoDto>>> getUserLeaveDetail(@Field("stuId") String stuId, @Field("leaveId") String leaveId);

    //老师端  获取请假详情列表
    @FormUrlEncoded
    @POST("leave/getLeaveInfo.json")
    Call<JsonResult<AskInfoDto>> getTeacherLeaveDetail(@Field("stuId") int stuId, @Field("leaveId") int leaveId);

    //老师端列表中更新列表信息
    @FormUrlEncoded
    @POST("leave/getLeaveList.json")
    Call<JsonResult<List<AskListDto>>> getTeacherLeaveList(@Field("pageNumber") int pageNumber);

    //老师端添加请假数据
    @FormUrlEncoded
    @POST("leave/addLeave.json")
    Call<JsonResult<EmptyDto>> teacheraddLevelList(@Field("sessionId") String sessionId, @Field("stuId") String stuId, @Field("startDate") String startDate, @Field("endDate") String endDate, @Field("days") int days, @Field("state") String state);

    //家长端 新建请假
    @FormUrlEncoded
    @POST("leavePar/addLeavePar.json")
    Call<JsonResult<EmptyDto>> useraddLevelList(@Field("sessionId") String sessionId, @Field("startDate") String startDate, @Field("endDate") String endDate, @Field("days") int days, @Field("state") String state);

    //老师端作业阅读情况统计
    @FormUrlEncoded
    @POST("homeWork/viewUStudents.json")
    Call<JsonResult<HomeWorkUnreadDto>> getReadNum(@Field("homeWorkId") String homeWorkId, @Field("type") String type);

    //老师端 新建作业页面获取班级
    @FormUrlEncoded
    @POST("homeWork/sendCope.json")
    Call<JsonResult<List<HomeWorkSendRangeDto>>> homeWorkSendRange(@Field("sessionId") String sessionId);

    //获取作业列表 简单版(老师端)
    @FormUrlEncoded
    @POST("homeWork/getTeaHomeWorkSimple.json")
    Call<JsonResult<List<HomeWorkListDto>>> getTeacherHomeworkList(@Field("sessionId") String sessionId);

    //获取作业列表详情版(老师端)
    @FormUrlEncoded
    @POST("homeWork/getHomeWorkListTeacher.json")
    Call<JsonResult<List<HomeWorkListDto>>> getTeacherHomeworkDetailList(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize, @Field("courseId") String courseId);

    //获取作业列表详情版(家长端)
    @FormUrlEncoded
    @POST("homeWork/getHomeWorkList.json")
    Call<JsonResult<List<HomeWorkListDto>>> getUserHomeworkDetailList(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize, @Field("courseId") String courseId);

    //获取作业列表简单版(家长端)
    @FormUrlEncoded
    @POST("homeWork/getHomeWorkSimple.json")
    Call<JsonResult<List<HomeWorkListDto>>> getUserHomeworkList(@Field("sessionId") String sessionId);

    //获取考勤日期列表(老师端)
    @FormUrlEncoded
    @POST("attendace/getDate.json")
    Call<JsonResult<List<String>>> getAttendaceDate(@Field("sessionId") String sessionId);

    //获取老师端考勤数据
    @FormUrlEncoded
    @POST("attendace/getAttendace.json")
    Call<JsonResult<AttendInfoDto>> getTeacherAttendaceRecord(@Field("sessionId") String sessionId, @Field("date") String date, @Field("type") String type);

    //考勤页面搜索(老师端)
    @FormUrlEncoded
    @POST("attendace/seachStu.json")
    Call<JsonResult<AttendanceSearchDto>> searchAttendaceRecord(@Field("sessionId") String sessionId, @Field("date") String date, @Field("stuName") String stuName);

    //获取用户的考勤记录列表(家长端)
    @FormUrlEncoded
    @POST("attendace/getAttendacePar.json")
    Call<JsonResult<List<SchoolBusUserRecordDto>>> getUserAttendaceRecord(@Field("pageNumber") int pageNumber, @Field("type") int type);

    //获取上车时间(老师端)
    @FormUrlEncoded
    @POST("schoolBus/getDate.json")
    Call<JsonResult<List<String>>> getTeacherSchoolDate(@Field("sessionId") String sessionId);

    //获取上车数据(老师端)
    @FormUrlEncoded
    @POST("schoolBus/getBusRco.json")
    Call<JsonResult<SchoolBusDto>> getTeacherSchoolBusRecord(@Field("sessionId") String sessionId, @Field("date") String date, @Field("type") String type);

    //学校用车界面搜索(老师端)
    @FormUrlEncoded
    @POST("schoolBus/seachStu.json")
    Call<JsonResult<SchoolBusSearchDto>> searchSchoolBusRecord(@Field("sessionId") String sessionId, @Field("date") String date, @Field("stuName") String stuName);

    //获取用户学校用车列表(家长端)
    @FormUrlEncoded
    @POST("schoolBus/getSchoolBusPar.json")
    Call<JsonResult<List<SchoolBusUserRecordDto>>> getUserSchoolBusRecord(@Field("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("type") int type);

    //学校用车头部日期(家长端)
    @FormUrlEncoded
    @POST("schoolBus/getDateShoolBus.json")
    Call<JsonResult<List<SchoolBusTimeDto>>> getUserSchoolBusTime(@Field("date") String date, @Field("pageNumber") int pageNumber);

    // 获取分组情况
    @FormUrlEncoded
    @POST("user/appUsed/groupView.json")
    Call<JsonResult<GroupShowDto>> groupShow(@Field("sessionId") String sessionId);

    // 应用使用情况列表
    @FormUrlEncoded
    @POST("user/appUsed/list.json")
    Call<JsonResult<AppInstallDto>> appInstallMsg(@Field("sessionId") String sessionId);

    // 未读通知数
    @FormUrlEncoded
    @POST("user/appUsed/noticeCount.json")
    Call<JsonResult<NoticeCountDto>> noticeCount(@Field("timestamp") long timestamp);

    //老师和家长端发作业，发校园，发安全选人的接口
    @FormUrlEncoded
    @POST("user/sendRange/listBySchoolId.json")
    Call<JsonResult<SendRangeDto>> listBySchoolId(@Field("id") String id);

    // 选择发送范围(有上级)
    @FormUrlEncoded
    @POST("range/listRange.json")
    Call<JsonResult<List<SendRange2Dto>>> sendRange2HasParent(@Field("parentId") String parentId, @Field("targetType") int targetType, @Field("type") int type, @Field("sessionId") String sessionId);

    // 选择发送范围(无上级)
    @FormUrlEncoded
    @POST("range/listRange.json")
    Call<JsonResult<List<SendRange2Dto>>> sendRange2NoParent(@Field("type") int type, @Field("sessionId") String sessionId);

    // 查看通讯录中的用户信息
    @FormUrlEncoded
    @POST("user/contactList/getUserByLoginNo.json")
    Call<JsonResult<HInfoDto>> userInfo(@Field("loginNo") String loginNo);

    // 提交作业
    @FormUrlEncoded
    @POST("homeWork/arrangeHomeWork.json")
    Call<JsonResult<String>> submitWork(@Field("receivers") String receivers, @Field("content") String content, @Field("type") int type, @Field("storageIdx") String idx, @Field("courseId") long courseId
            , @Field("setType") int setType, @Field("sendTime") long sendTime, @Field("incribePeople") String markPoeple, @Field("finshTime") String finshTime);

    //载入用户个人信息
    @FormUrlEncoded
    @POST("parent/getParentInfo.json")
    Call<JsonResult<UserCenter>> getParentInfo(@Field("sessionId") int sessionId);

    //修改与学生的关系
    @FormUrlEncoded
    @POST("childInfo/updateRel.json")
    Call<JsonResult<EmptyDto>> updateStuRel(@Field("type") int type);


    // 添加校内通知
    @FormUrlEncoded
    @POST("user/schoolNotice/save.json?")
    Call<JsonResult<NotifyDto>> addSchoolNotify(@Field("type") int type, @Field("setType") int setType, @Field("content") String content, @Field("storageIdx") String idx, @Field("sendTime") Long sendTime
            , @Field("inscribePeople") String markPoeple, @Field("mngUids") String mngUids, @Field("parentUids") String parentUids);

    //发布安全管理
    @FormUrlEncoded
    @POST("user/securityMng/save.json")
    Call<JsonResult<AddSafeDto>> addSafeManage(@Field("banner") String banner, @Field("type") int type, @Field("setType") int setType, @Field("content") String content, @Field("storageIdx") String idx, @Field("sendTime") Long sendTime
            , @Field("inscribePeople") String markPoeple, @Field("mngUids") String mngUids, @Field("parentUids") String parentUids);

    //发布安全预警
    @FormUrlEncoded
    @POST("user/securityForewarning/save.json")
    Call<JsonResult<AddSafeDto>> addSafeWarning(@Field("type") int type, @Field("setType") int setType, @Field("banner") String banner, @Field("content") String content, @Field("storageIdx") String idx, @Field("sendTime") Long sendTime
            , @Field("inscribePeople") String markPoeple, @Field("mngUids") String mngUids, @Field("parentUids") String parentUids);

    //发布安全教育
    @FormUrlEncoded
    @POST("user/securityClass/save.json")
    Call<JsonResult<AddSafeDto>> addSafeEducation(@Field("type") int type, @Field("setType") int setType, @Field("banner") String banner, @Field("content") String content, @Field("storageIdx") String idx, @Field("sendTime") Long sendTime
            , @Field("inscribePeople") String markPoeple, @Field("mngUids") String mngUids, @Field("parentUids") String parentUids);

    //增加收藏
    @FormUrlEncoded
    @POST("collection/addCollection.json")
    Call<JsonResult<EmptyDto>> collect(@Field("targetId") long targetId, @Field("targetType") int targetType);

    //家长端头部轮播图
    @POST("ad/newsAd.json ")
    Call<JsonResult<AdDto>> getAd();

    //老师请假 负责人确认
    @FormUrlEncoded
    @POST("leave/HeaderConfirm.json")
    Call<JsonResult<List<AskInfoDto>>> levelConfirm(@Field("id") int id);

    // 获取校内通知列表
    @FormUrlEncoded
    @POST("user/schoolNotice/list.json")
    Call<JsonResult<List<NotifyDto>>> schoolNotify(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //获取学校安全知识
    @FormUrlEncoded
    @POST("user/securityClass/list.json")
    Call<JsonResult<List<SafeListDto>>> safeEducationList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //获取校内安全管理
    @FormUrlEncoded
    @POST("user/securityMng/list.json")
    Call<JsonResult<List<SafeListDto>>> safeManageList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //获取校内安全预警
    @FormUrlEncoded
    @POST("user/securityForewarning/list.json")
    Call<JsonResult<List<SafeListDto>>> safeEarlyWarningList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //获取校内安全管理(管理人员获取)
    @FormUrlEncoded
    @POST("user/securityMng/sendorlist.json")
    Call<JsonResult<List<SafeListDto>>> safeManageListDetail(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("sendUid") String sendUid);

    //获取校内安全教育(管理人员获取)
    @FormUrlEncoded
    @POST("user/securityClass/sendorlist.json")
    Call<JsonResult<List<SafeListDto>>> safeEducationListDetail(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("sendUid") String sendUid);

    //获取校内安全预警(管理人员获取)
    @FormUrlEncoded
    @POST("user/securityForewarning/sendorlist.json")
    Call<JsonResult<List<SafeListDto>>> safeEarlyWarningListDetail(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("sendUid") String sendUid);

    //获取学校通知详情(负责人)
    @FormUrlEncoded
    @POST("user/schoolNotice/sendorlist.json")
    Call<JsonResult<List<NotifyDto>>> schoolNotifyDetail(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("sendUid") String sendUid);

    //搜索校内安全管理(负责人)
    @FormUrlEncoded
    @POST("user/securityMng/bannerList.json")
    Call<JsonResult<List<SafeListDto>>> safeManageSearch(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("banner") String banner);

    //搜索学校安全教育 (负责人)
    @FormUrlEncoded
    @POST("user/securityClass/bannerList.json")
    Call<JsonResult<List<SafeListDto>>> safeEducationSearch(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("banner") String banner);

    //搜索学校安全预警(负责人)
    @FormUrlEncoded
    @POST("user/securityForewarning/bannerList.json")
    Call<JsonResult<List<SafeListDto>>> safeEarlyWarningSearch(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("banner") String banner);

    //获取安全预警信息详情
    @FormUrlEncoded
    @POST("user/securityForewarning/detail.json")
    Call<JsonResult<SafeListDto>> safeEarlyWarningDetail(@Field("id") String id);

    //获取安全教育详情
    @FormUrlEncoded
    @POST("user/securityClass/detail.json")
    Call<JsonResult<SafeListDto>> safeEducationDetail(@Field("id") String id);

    //获取安全管理详情
    @FormUrlEncoded
    @POST("user/securityMng/detail.json")
    Call<JsonResult<SafeListDto>> safeManageDetail(@Field("id") String id);

    //问卷调查详情
    @FormUrlEncoded
    @POST("user/qsVote/detail.json")
    Call<JsonResult<List<QuestResultDto>>> questDetail(@Field("id") long id, @Field("isVoted") boolean isVoted);

    //调查详情
    @FormUrlEncoded
    @POST("user/qsVote/newdetail.json")
    Call<JsonResult<QuestResultDto>> questSurveyDetail(@Field("id") long id, @Field("isVoted") boolean isVoted);

    //调查详情
    @FormUrlEncoded
    @POST("user/qsVote/newsurvey.json")
    Call<JsonResult<SurveyDto>> questSurveyDetail(@Field("id") long id);

    //获取问卷调查列表
    @FormUrlEncoded
    @POST("user/questionareSurvey/list.json")
    Call<JsonResult<List<QuestListDto>>> questList(@Field("createDate") String createDate);

    //问卷调查投票接口
    @FormUrlEncoded
    @POST("user/qUserVote/takeVote.json")
    Call<JsonResult<List<QuestListDto>>> questVotet(@Field("qsId") long qsId, @Field("itemInfoes") String itemInfoes, @Field("banner") String banner);

    //发起问卷调查
    @FormUrlEncoded
    @POST("user/questionareSurvey/save.json")
    Call<JsonResult<EmptyDto>> addQuery(@Field("finishDate") Long finishDate, @Field("isEmergency") int isEmergency, @Field("mngUids") String mngUids,
                                        @Field("parentUids") String parentUids, @Field("sendDate") Long sendDate, @Field("sendType") int sendType, @Field("title") String title,
                                        @Field("votes") String votes);
}
