/*
 * Lists the three account identities: student, teacher and parent.
 */
package com.library.utils;

/**
 * 账号身份
 * 
 */
public enum UserType {
	STUDENT, TEACHER, PARENT
}
