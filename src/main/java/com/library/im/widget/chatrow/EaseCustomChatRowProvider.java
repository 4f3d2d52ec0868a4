package com.library.im.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 自定义ChatRow
 */
public interface EaseCustomChatRowProvider {
	/**
     * 获取自定义的消息类型个数
     * 
     * @return
     */
    public int getCustomChatRowTypeCount();
    
    /**
     * 获取Item类型
     * 
     * @param message
     * @return
     */
    public int getCustomChatRowType(EMMessage message);
    
    /**
     * 自定义ChatRow的layout
     * 
     * @param position
     * @param message
     * @param adapter
     * @return
     */
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
