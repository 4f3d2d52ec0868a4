/*
 * Holds the string keys under which user, session and settings values are stored and read.
 */
package com.library.tool;

/**SharePrefrence key的管理类
 * 
 */

public class PreferenceKey {

	public static final String USER="USER";//用于本地用户信息缓存；json格式
	public static final String USER_ID="USER_ID";//用户ID
	public static final String SESSION="user_session";//用户的Session
	public static final String HAS_LOGIN="has_login";//用户是否已经登录；需手动来管理
	public static final String RESPONSE="RESPONSE";
	public static final String USER_TYPE="USER_TYPE";//用户身份
	public static final String USER_ROLE_TYPE="USER_ROLE_TYPE";//用户角色
	/**
	 * Name, avatar, count and first-in keys are lowercase, unlike USER and USER_ID, so the key
	 * string must be matched exactly.
	 */
	public static final String NAME = "user_name";
	public static final String AVATAR = "user_avatar";
	public static final String NEW_COUNT = "new_count";
	public static final String FIRST_IN = "first_in";
	// >>>>> 设置相关key
	public static final String NEW_NOTICE = "新消息通知";
	/**
	 * The settings keys are the Chinese setting labels themselves, so changing a label's text
	 * changes which stored value is read.
	 */
	public static final String NOTICE_VOICE = "新消息提示音";
	public static final String NOTICE_VIBRATION = "振动";
	public static final String NOTICE_DETAIL = "通知显示消息详情";
	public static final String PLAY_RECEIVER = "使用听筒播放语音";
}
