// Stand-in for com.orhanobut.hawk.LogLevel (Hawk 1.x); nothing is logged.
package com.orhanobut.hawk;

public enum LogLevel {
    /**
     * Only FULL here; Hawk's LogLevel also has NONE.
     */
    FULL
}
