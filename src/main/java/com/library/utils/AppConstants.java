package com.library.utils;

public class AppConstants {

	// 更新标记
	public static boolean UPDATE_NOTIFY = false;// 通知
	public static boolean UPDATE_WORK = false; // 作业
	public static boolean UPDATE_QUESTION = false; // 提问
	public static boolean UPDATE_SAFE = false; // 安全
	public static boolean UPDATE_ASK = false; // 签到
	public static boolean UPDATE_CIRCLE = false; // 圈子
	public static boolean UPDATE_PERSON = false; // 个人
	public static boolean UPDATE_MAIN_FRAME = false; // 导航
	public static boolean UPDATE_CONTACTS = false; // 通讯录

	public final static String qiniu = "http://cdn.example/";// 七牛云存储地址
	
   /**
    * Order matters if roles are mapped by ordinal; insert new values only at the end.
    */
   public enum RoleType{
        NULL_ONE,//未知角色
        NULL_TWO,//未知角色
        CITY_BOARD_OF_EDUCATION,//教育局
        DISTRICT_BOARD_OF_EDUCATION,//市县区教育局
        SCHOOL_ADMIN,//学校管理员
        PRESIDENT,//校长
        PRAEPOSTOR,//辅导员
        CLASS_TEACHER,//班主任
        TEACHER,//教师
        PARENT,//家长
        Student
    };
    /**
     * Holds a single mutable slot so the current role can be swapped in place through this shared
     * array.
     */
    public static RoleType[] roleType=new RoleType[1];//登陆角色
  
	// 身份
	public static UserType type;

}
