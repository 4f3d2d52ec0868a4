// Stand-in for the GeTui SDK's service state that the committed com/igexin/push/e/g.java compares.
package com.igexin.push.core;

public enum d_2 {
    active
}
