package com.hyphenate.exceptions;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's HyphenateException: a failed SDK call.
 */
public class HyphenateException extends Exception {
}
