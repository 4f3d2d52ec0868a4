package com.library.im.domain;

/**
 * Display info of a chat id (a user, or a group under a "gcId_x" key): nick and avatar.
 */
public class EaseUser {

    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * For a group, the member avatars joined with commas.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Approximate bytes held, for the LruCache of DbCache.
     */
    public int getSize() {
        // Each char counts as two bytes, on top of a fixed 64. Example: username 5, nick 3 and no
        // avatar give 64 + 2 * 8 = 80.
        return 64 + 2 * (length(username) + length(nick) + length(avatar));
    }

    private static int length(String s) {
        return s == null ? 0 : s.length();
    }
}
