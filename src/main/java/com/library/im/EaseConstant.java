package com.library.im;

/**
 * There are constant values in the SDK, which need to be configured in your own project. 
 *
 */
public class EaseConstant {

    /** 单聊 */
    public static final int CHATTYPE_SINGLE = 1;
    /** 群聊 */
    public static final int CHATTYPE_GROUP = 2;
    /** 聊天室 */
    public static final int CHATTYPE_CHATROOM = 3;

    /** 表情Id 消息属性 **/
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";

    /** 表情是否是大表情 消息属性 **/
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";

    /** 语音通话 消息属性 **/
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";

    /** 视频通话 消息属性 **/
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

    /** at消息 消息属性 **/
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    
    /** at所有人 消息属性 **/
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";

	/** Chat type extra **/
	public static final String EXTRA_CHAT_TYPE = "chatType";
	/** User id extra **/
	public static final String EXTRA_USER_ID = "userId";

}
