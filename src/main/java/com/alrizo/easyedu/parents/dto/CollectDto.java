/*
 * Public-field holder that combines an entry's ids, text and timestamps with nested FavUser and
 * ReplyListEntity lists, which stay null until assigned.
 */
package com.alrizo.easyedu.parents.dto;

import com.alrizo.easyedu.parents.dto.contacts.ReplyListEntity;

import java.util.List;

public class CollectDto {

    public int uid;
    public boolean check;
    public long id;
    public long updateDate;
    public int classId;
    public int targetId;
    public String content;
    public long createDate;
    public String name;
    public String storageIds;
    public int targetType;
    public int type;

    public String avatar;
    public long sendTime;

    /**
     * Distinct from storageIds above; nothing here keeps the two in step.
     */
    public String storageIdx;
    public String inscribePeople;
    public String circleBgp;

    public List<FavUser> favedUsers;
    public List<ReplyListEntity> comments;
}
