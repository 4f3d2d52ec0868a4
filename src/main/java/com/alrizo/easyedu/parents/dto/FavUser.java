/*
 * Serializable record of one user's uid, avatar and name.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

public class FavUser implements Serializable {
    public long uid;
    public String avatar;
    public String name;
}
