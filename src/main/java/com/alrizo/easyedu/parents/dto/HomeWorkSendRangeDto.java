/*
 * Holds one grade, named by alias, with its classes in oClass, and under each class the parents a
 * homework can be sent to; every id and uid is a String.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 作业发送范围: a grade with its classes and their parents
 */
public class HomeWorkSendRangeDto {
    private String alias;
    private List<OClassBean> oClass;

    public String getAlias() {
        return alias;
    }

    public List<OClassBean> getOClass() {
        return oClass;
    }

    public static class OClassBean {
        private String alias;
        private List<ParentsBean> parents;

        public String getAlias() {
            return alias;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        /**
         * A parent at the deepest level of grade, class and parent. It has the same four fields as
         * the parent beans in GroupShowDto but is a separate type.
         */
        public static class ParentsBean {
            private String id;
            private String uid;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
