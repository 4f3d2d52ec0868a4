/*
 * Declares an empty class in this package with no fields or methods.
 */
package com.alrizo.easyedu.parents.base;

public class AppConstants {

}
