/*
 * String keys used with Hawk storage for login, personal data and attendance dates.
 */
package com.alrizo.easyedu.parents.utils;

public class HawkConstants {
    public static final  String   LOGIN= "login";
    public static final  String   PERSONALDATA= "persondata";
    public static  final  String  ListAttendanceDate="ListAttendanceDate";
}
