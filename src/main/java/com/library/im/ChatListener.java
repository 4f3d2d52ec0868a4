package com.library.im;

/**
 * 聊天类
 */
public interface ChatListener {

    /**单聊**/
    public void sigle(String username);

    /**群聊**/
    public void group(String groupId);

}
