// Stand-in for the GeTui SDK's core that the committed com/igexin/push/e/g.java sends packets
// through; no push service exists here, so packets go nowhere.
package com.igexin.push.core;

import com.igexin.push.d.c.n;

public class f {

    private static final f instance = new f();

    public static f a() {
        return instance;
    }

    public f g() {
        return this;
    }

    public void a(String key, n packet, boolean flag) {
    }
}
