// Stand-in for the GeTui SDK's packet that the committed com/igexin/push/e/g.java builds.
package com.igexin.push.d.c;

public class n {
    public long a;
}
