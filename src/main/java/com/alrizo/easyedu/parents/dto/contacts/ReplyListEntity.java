/*
 * Serializable reply entry exposed as public fields: author, text, time, reply target, ids and the
 * owning circle id.
 */
package com.alrizo.easyedu.parents.dto.contacts;

import java.io.Serializable;

public class ReplyListEntity implements Serializable{
    public String avatar;
    public String name;
    public String content;
    public long createDate;
    public long targetId;
    public long uid;
    public long id;
    public String targetAvatar;
    public String targetName;
    public int circleId;
}
