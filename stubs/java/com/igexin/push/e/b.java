// Stand-in for the GeTui SDK's client entry that the committed com/igexin/push/e/g.java binds.
package com.igexin.push.e;

import com.igexin.sdk.aidl.a_2;

class b {

    String name;
    String tag;
    a_2 service;

    void a(a_2 service) {
        this.service = service;
    }

    String a() {
        return name;
    }

    String b() {
        return tag;
    }

    a_2 c() {
        return service;
    }

    String e() {
        return name;
    }
}
