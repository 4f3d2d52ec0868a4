/*
 * Builds the contact tree shown as a folded list from a ContactListDto. Each public create method
 * clears the caller's list in place and adds folded depth-1 category nodes, each labelled with a
 * count. The private builders fill each category's childs. Friends and teachers become depth-2
 * leaves, and groups become depth-2 leaves with four avatar URLs. Parents sit under one folded
 * depth-2 node per student, as depth-3 leaves. Each leaf is tagged through type: -1 friend, 0
 * teacher, 1 parent, 2 group.
 */
package com.alrizo.easyedu.parents.utils;

import com.library.http.Http;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class ContactListUtil {
    /**
     * 家长和老师全部折叠
     *
     * @param treeNodeList    列表
     * @param contactListDto  数据
     */
    public static void createFoldAll(List<TreeNode> treeNodeList, ContactListDto contactListDto) {
        // Clearing first makes a repeated call replace the tree rather than add to it.
        treeNodeList.clear();
        // A category appears only when its list is non-null. An empty but non-null list still
        // gives a header with a count of (0) and no children. Categories are added in a fixed
        // order: friends, teachers, parents, groups.
        if (contactListDto.getRelation() != null) {
            TreeNode friendNode = new TreeNode();
            friendNode.isFold = true;
            friendNode.depth = 1;
            friendNode.name = "我的好友" + "(" + contactListDto.getRelation().size() + ")";
            friendNode.childs = createRelationChild(contactListDto);
            treeNodeList.add(friendNode);
        }
        if (contactListDto.getTeachers() != null) {
            TreeNode teacherNode = new TreeNode();
            teacherNode.isFold = true;
            teacherNode.depth = 1;
            // The count in the label is the list size, e.g. 3 teachers give 教师(3).
            teacherNode.name = "教师" + "(" + contactListDto.getTeachers().size() + ")";
            teacherNode.childs = createTeacherChild(contactListDto);
            treeNodeList.add(teacherNode);
        }
        if (contactListDto.getStudents() != null) {
            TreeNode parentNode = new TreeNode();
            parentNode.isFold = true;
            parentNode.depth = 1;
            // This header counts students, not parents: 2 students with 3 parents in all show
            // 家长(2).
            parentNode.name = "家长" + "(" + contactListDto.getStudents().size() + ")";
            parentNode.childs = createParentChild(contactListDto);
            treeNodeList.add(parentNode);
        }
        if (contactListDto.getGroups() != null) {
            TreeNode groupNode = new TreeNode();
            groupNode.isFold = true;
            groupNode.depth = 1;
            groupNode.name = "群组" + "(" + contactListDto.getGroups().size() + ")";
            groupNode.childs = createGroupChild(contactListDto);
            treeNodeList.add(groupNode);
        }
    }

    /**
     * 家长和老师全部折叠不要群组
     *
     * @param treeNodeList
     * @param contactListDto
     */
    public static void createFoldTeacherAndParent(List<TreeNode> treeNodeList, ContactListDto contactListDto) {
        // Same steps as createFoldAll, minus the group category.
        treeNodeList.clear();
        if (contactListDto.getRelation() != null) {
            TreeNode friendNode = new TreeNode();
            friendNode.isFold = true;
            friendNode.depth = 1;
            friendNode.name = "我的好友" + "(" + contactListDto.getRelation().size() + ")";
            friendNode.childs = createRelationChild(contactListDto);
            treeNodeList.add(friendNode);
        }
        if (contactListDto.getTeachers() != null) {
            TreeNode teacherNode = new TreeNode();
            teacherNode.isFold = true;
            teacherNode.depth = 1;
            teacherNode.name = "教师" + "(" + contactListDto.getTeachers().size() + ")";
            teacherNode.childs = createTeacherChild(contactListDto);
            treeNodeList.add(teacherNode);
        }
        if (contactListDto.getStudents() != null) {
            TreeNode parentNode = new TreeNode();
            parentNode.isFold = true;
            parentNode.depth = 1;
            parentNode.name = "家长" + "(" + contactListDto.getStudents().size() + ")";
            parentNode.childs = createParentChild(contactListDto);
            treeNodeList.add(parentNode);
        }
    }

    /**
     * 折叠只有老师没有家长
     */
    public static void createFoldTeacher(List<TreeNode> treeNodeList, ContactListDto contactListDto) {
        // getTeachers must be non-null here, because size is called without a check.
        treeNodeList.clear();
        TreeNode teacherNode = new TreeNode();
        teacherNode.isFold = true;
        teacherNode.depth = 1;
        teacherNode.name = "教师" + "(" + contactListDto.getTeachers().size() + ")";
        teacherNode.childs = createTeacherChild(contactListDto);
        treeNodeList.add(teacherNode);
    }

    /**
     * 折叠有家长没有老师
     */
    public static void createFoldParent(List<TreeNode> treeNodeList, ContactListDto contactListDto) {
        treeNodeList.clear();
        TreeNode parentNode = new TreeNode();
        parentNode.isFold = true;
        parentNode.depth = 1;
        // Needs both getParents and getStudents to be non-null: the count comes from getParents,
        // while the children are built by createParentChild from getStudents.
        parentNode.name = "家长" + "(" + contactListDto.getParents().size() + ")";
        parentNode.childs = createParentChild(contactListDto);
        treeNodeList.add(parentNode);
    }

    /**
     * Turns each group into a depth-2 leaf of type 2.
     */
    private static List<TreeNode> createGroupChild(ContactListDto contactListDto) {
        List<TreeNode> treeNodeListChild = new ArrayList<>();
        for (int j = 0; j < contactListDto.getGroups().size(); j++) {
            TreeNode groupTreeNode = new TreeNode();
            groupTreeNode.isFold = false;
            groupTreeNode.depth = 2;
            // Only the first theme's group id becomes hxId. A group with no themes leaves hxId
            // unset.
            if (contactListDto.getGroups().get(j).getThemes().size() > 0) {
                groupTreeNode.hxId = contactListDto.getGroups().get(j).getThemes().get(0).getHxGroupId();
            }
            // Concatenating with an empty string turns the value into text, as uid and id are
            // filled as strings.
            groupTreeNode.uid = "" + contactListDto.getGroups().get(j).getUid();
            groupTreeNode.id = "" + contactListDto.getGroups().get(j).getId();
            groupTreeNode.name = contactListDto.getGroups().get(j).getBanner();
            groupTreeNode.loginNo = contactListDto.getGroups().get(j).getLoginNos();
            // Fills avatar slots 0 to 3 with URLs built from the group id. For id 7 and k = 2 the
            // URL is Http.baseUrlImage followed by constant/group/7/2.jhtml. The avatars array
            // needs at least four slots.
            for (int k = 0; k < 4; k++) {
                groupTreeNode.avatars[k]  = Http.baseUrlImage + "constant/group/"+contactListDto.getGroups().get(j).getId()+"/"+k+".jhtml";
            }
            groupTreeNode.type = 2;
            treeNodeListChild.add(groupTreeNode);
        }
        return treeNodeListChild;
    }

    /**
     * Turns each friend into a depth-2 leaf of type -1 with avatar, role name, login number and
     * hxId.
     */
    private static List<TreeNode> createRelationChild(ContactListDto contactListDto) {
        List<TreeNode> treeNodeListChild = new ArrayList<>();
        for (int j = 0; j < contactListDto.getRelation().size(); j++) {
            TreeNode friendTreeNode = new TreeNode();
            friendTreeNode.isFold = false;
            friendTreeNode.avatar = contactListDto.getRelation().get(j).getAvatar();
            // The relation id goes into uid as it is, without the empty-string concatenation used
            // for teachers and groups.
            friendTreeNode.uid = contactListDto.getRelation().get(j).getId();
            friendTreeNode.depth = 2;
            friendTreeNode.name = contactListDto.getRelation().get(j).getName();
            friendTreeNode.rolesName = contactListDto.getRelation().get(j).getRolesName();
            friendTreeNode.loginNo = contactListDto.getRelation().get(j).getLoginNo();
            friendTreeNode.type = -1;
            friendTreeNode.hxId = contactListDto.getRelation().get(j).getHid();
            treeNodeListChild.add(friendTreeNode);
        }
        return treeNodeListChild;
    }


    /**
     * Turns each teacher into a depth-2 leaf of type 0, with fields filled in the same way as
     * friends.
     */
    private static List<TreeNode> createTeacherChild(ContactListDto contactListDto) {
        List<TreeNode> treeNodeListChild = new ArrayList<>();
        for (int j = 0; j < contactListDto.getTeachers().size(); j++) {
            TreeNode teacherTreeNode = new TreeNode();
            teacherTreeNode.isFold = false;
            teacherTreeNode.avatar = contactListDto.getTeachers().get(j).getAvatar();
            teacherTreeNode.uid = "" + contactListDto.getTeachers().get(j).getId();
            teacherTreeNode.depth = 2;
            teacherTreeNode.name = contactListDto.getTeachers().get(j).getName();
            teacherTreeNode.rolesName = contactListDto.getTeachers().get(j).getRolesName();
            teacherTreeNode.loginNo = contactListDto.getTeachers().get(j).getLoginNo();
            teacherTreeNode.type = 0;
            teacherTreeNode.hxId = contactListDto.getTeachers().get(j).getHid();
            treeNodeListChild.add(teacherTreeNode);
        }

        return treeNodeListChild;
    }

    private static List<TreeNode> createParentChild(ContactListDto contactListDto) {
        List<TreeNode> treeNodeListChild = new ArrayList<>();
        for (int j = 0; j < contactListDto.getStudents().size(); j++) {
            TreeNode studentTreeNode = new TreeNode();
            // A student node is a folded header with no uid or type. stuId names the student and
            // childs holds that student's parents.
            studentTreeNode.isFold = true;
            studentTreeNode.depth = 2;
            // A null parent list shows as 0, so the label reads <name>(0). A list of 2 parents
            // gives <name>(2).
            if (contactListDto.getStudents().get(j).getUparents() != null) {
                studentTreeNode.name = contactListDto.getStudents().get(j).getName() + "(" + contactListDto.getStudents().get(j).getUparents().size() + ")";
            } else {
                studentTreeNode.name = contactListDto.getStudents().get(j).getName() + "(" + 0 + ")";
            }
            studentTreeNode.stuId = "" + contactListDto.getStudents().get(j).getStuId();
            // The index j is passed so that createStudentParents reads the same student again.
            studentTreeNode.childs = createStudentParents(j, contactListDto);
            treeNodeListChild.add(studentTreeNode);
        }
        return treeNodeListChild;
    }

    /**
     * 通过学生组成家长
     *
     * @param j
     * @param contactListDto
     * @return
     */
    private static List<TreeNode> createStudentParents(int j, ContactListDto contactListDto) {
        // Returns an empty list, never null, when the student has no parent list, so childs is
        // always a list.
        List<TreeNode> treeNodeListChild = new ArrayList<>();
        if (contactListDto.getStudents().get(j).getUparents() != null) {
            for (int k = 0; k < contactListDto.getStudents().get(j).getUparents().size(); k++) {
                TreeNode treeNode = new TreeNode();
                treeNode.isFold = false;
                // Parent leaves sit at depth 3 with type 1, one level below their student node.
                treeNode.type = 1;
                treeNode.uid = contactListDto.getStudents().get(j).getUparents().get(k).getId();
                treeNode.depth = 3;
                treeNode.name = contactListDto.getStudents().get(j).getUparents().get(k).getName();
                treeNode.loginNo = contactListDto.getStudents().get(j).getUparents().get(k).getLoginNo();
                treeNode.avatar = contactListDto.getStudents().get(j).getUparents().get(k).getAvatar();
                treeNode.hxId = contactListDto.getStudents().get(j).getUparents().get(k).getHid();
                treeNodeListChild.add(treeNode);
            }
        }
        return treeNodeListChild;
    }

}
