/*
 * Holds one entry with nested ReplyListEntity comments and FavUser favourites, both null until
 * assigned.
 */
package com.alrizo.easyedu.parents.dto;

import com.alrizo.easyedu.parents.dto.contacts.ReplyListEntity;

import java.io.Serializable;
import java.util.List;

public class CircleDto implements Serializable {
    public long id;
    public int type;
    public long orgId;
    public long uid;
    public String content;
    public long createDate;
    public long updateDate;
    public String storageIds;

    public String name;
    public String avatar;
    public List<ReplyListEntity> comments; //评论
    public List<FavUser> favedUsers;        //点赞

    /**
     * Starts true, unlike the other boolean here, so a new instance has it set until changed.
     */
    public boolean showDate = true;
    public boolean isParse;
}
