/*
 * Wraps one boolean flag, false until setSheildUids is called with true.
 */
package com.alrizo.easyedu.parents.dto;

public class ChatStatusDto {
    private boolean sheildUids;

    public boolean isSheildUids() {
        return sheildUids;
    }

    public void setSheildUids(boolean sheildUids) {
        this.sheildUids = sheildUids;
    }

}
