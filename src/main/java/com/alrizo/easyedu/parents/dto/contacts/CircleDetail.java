/*
 * Serializable holder for one circle post: location, address, permission type, reply and favourite
 * counts, favourite and praise flags, text, image list, creation time, author and replies. Values
 * move in and out only through plain accessors. The favourite flag can be reached under two names,
 * and the image list under two getters.
 */
package com.alrizo.easyedu.parents.dto.contacts;

import com.alrizo.easyedu.parents.dto.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子
 */

public class CircleDetail implements Serializable {
    private int id;
    private String link;
    private double locLat;
    private double locLng;
    private String address;
    private int permisionType;

    /**
     * Reads the same isFav field as isIsFav, so the two getters always agree.
     */
    public boolean isCollection() {
        return isFav;
    }

    /**
     * Writes isFav, so the change is seen by both isCollection and isIsFav.
     */
    public void setCollection(boolean collection) {
        isFav = collection;
    }

    private int replyCount;
    private int favCount;
    /**
     * Backs isCollection, setCollection and isIsFav, and has no setter of its own name.
     */
    private boolean isFav;
    private boolean isPraise;

    /**
     * Kept apart from isFav, so setting praise never changes the favourite state or favCount.
     */
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    private String content;

    public List<String> getImageList() {
        return imageList;
    }
    /**
     * Returns the very same list as getImageList, so a change made through either getter is seen
     * by both.
     */
    public List<String> getImageRawList() {
        return imageList;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later edits to that list show
     * through both image getters.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    private List<String> imageList;
    private long createTime;
    private UserInfo userInfo;
    /**
     * Each reply is a ReplyListEntity, which the caller fills and reads through its public fields.
     */
    private List<ReplyListEntity> replyList;

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocLat(double locLat) {
        this.locLat = locLat;
    }

    public void setLocLng(double locLng) {
        this.locLng = locLng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPermisionType(int permisionType) {
        this.permisionType = permisionType;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setReplyList(List<ReplyListEntity> replyList) {
        this.replyList = replyList;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public double getLocLat() {
        return locLat;
    }

    public double getLocLng() {
        return locLng;
    }

    public String getAddress() {
        return address;
    }

    public int getPermisionType() {
        return permisionType;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public boolean isIsFav() {
        return isFav;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<ReplyListEntity> getReplyList() {
        return replyList;
    }
}
