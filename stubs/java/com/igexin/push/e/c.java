// Stand-in for the GeTui SDK's client manager that the committed com/igexin/push/e/g.java updates:
// its state, the bound clients by key (g_2) and the pending keys with their client (h_2).
package com.igexin.push.e;

import com.igexin.push.core.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class c {

    d_2 b;
    final Map<String, b> g_2 = new HashMap<>();
    final Map<String, String> h_2 = new HashMap<>();

    /** The pending keys held for the given client. */
    static List<String> access$4100(c manager, String client) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> e : manager.h_2.entrySet()) {
            if (e.getValue().equals(client)) keys.add(e.getKey());
        }
        return keys;
    }
}
