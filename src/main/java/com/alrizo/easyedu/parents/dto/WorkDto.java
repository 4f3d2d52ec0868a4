/*
 * Empty Serializable class with no fields or methods.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

public class WorkDto implements Serializable {

}
