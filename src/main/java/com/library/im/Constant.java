/*
 * String keys for special list entries, a robot message attribute, account events and
 * change-broadcast actions. They sit alongside the chat-type and attribute constants inherited
 * from EaseConstant.
 */
package com.library.im;

/**
 * 常量类
 */
public class Constant extends EaseConstant {

	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String CHAT_ROOM = "item_chatroom";//聊天室消息
	public static final String CHAT_ROBOT = "item_robots";//机器人消息

	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

	public static final String ACCOUNT_REMOVED = "account_removed";//账户删除
	public static final String ACCOUNT_CONFLICT = "conflict";

	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";//联系人改变
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";//群组改变


}
