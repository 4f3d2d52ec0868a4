/*
 * Holds one row of the tree drawn by both adapters: the text and pictures it shows, whether it is
 * a fold row, its depth, whether it is open, and the childs that are inserted after it when it
 * opens.
 */
package com.alrizo.easyedu.parents.widget.tree;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 树形结构 数据model
 */
public class TreeNode implements Serializable {

    public TreeNode parentTreeNode;

    public boolean isCheck;

    public boolean isFold;

    public boolean isExpand;

    public boolean isTemp;

    /**
     * Sets the indent, and decides which rows a fold click removes; every row deeper than the
     * clicked fold's depth is dropped.
     */
    public int depth;

    /**
     * Inserted as a block after this node when it opens, so each child should have a depth one
     * greater than this node.
     */
    public List<TreeNode> childs;

    public String id;

    public String name;

    public String avatar;

    public String rolesName;

    public String uid;

    public String hxId;

    public int type;

    public boolean isSchool = false;

    public boolean isInstall = false;

    public String loginNo;

    public String stuId;

    public String gradeId;

    public String classId;

    public int targetType;

    /**
     * Always four slots, because type 2 rows read indexes 0 to 3.
     */
    public String[] avatars = new String[]{"", "", "", ""};


    public TreeNode() {
        // The id is the current milliseconds plus a random int, which may be negative, written as
        // decimal text; for example, 1000 plus -300 gives "700". The adapters compare it to find
        // the clicked row.
        long currentTime = System.currentTimeMillis() + new Random().nextInt();
        id = currentTime + "";
    }

    @Override
    public String toString() {
        return "TreeNode{" +
                "parentTreeNode=" + parentTreeNode +
                ", isCheck=" + isCheck +
                ", isFold=" + isFold +
                ", isExpand=" + isExpand +
                ", isTemp=" + isTemp +
                ", depth=" + depth +
                ", childs=" + childs +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", rolesName='" + rolesName + '\'' +
                ", uid=" + uid +
                ", hxId='" + hxId + '\'' +
                ", type=" + type +
                ", isSchool=" + isSchool +
                ", isInstall=" + isInstall +
                ", loginNo='" + loginNo + '\'' +
                ", stuId='" + stuId + '\'' +
                ", gradeId='" + gradeId + '\'' +
                ", classId='" + classId + '\'' +
                ", targetType=" + targetType +
                ", avatars=" + Arrays.toString(avatars) +
                '}';
    }
}
