/*
 * Holds permission name strings as constants in a nested permission class, so code can refer to
 * them without repeating the literals.
 */
package com.alrizo.easyedu.parents;

/** Permissions */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.alrizo.easyedu.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.alrizo.easyedu.permission.MIPUSH_RECEIVE";
    public static final String parents = "getui.permission.GetuiService.com.alrizo.easyedu.parents";
  }
}
