// Stand-in for com.tencent.tauth.UiError (QQ share SDK): the error a QQ call reports.
package com.tencent.tauth;

/**
 * Empty, unlike Tencent's, which carries errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
