/*
 * Connects an Android service binding to the shared state of a c object, acting only while c's
 * field b equals d_2.active. On connect it wraps the binder with a_2.a, gives it to the b client
 * and stores the client in c's g_2 map under the key. On disconnect it removes that entry and
 * clears the client's related keys from h_2.
 */
package com.igexin.push.e;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.igexin.push.core.d_2;
import com.igexin.push.d.c.n;

import java.util.List;

class g implements ServiceConnection {

    final b a;
    final String b;
    final c c_3;

    g(c manager, b client, String key) {
        this.c_3 = manager;
        this.a = client;
        this.b = key;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (this.c_3.b == d_2.active) {
            try {
                this.a.a(com.igexin.sdk.aidl.a_2.a(binder));
                this.c_3.g_2.put(this.b, this.a);
                // A -1 result undoes the put just above, so the client stays in g_2 only when
                // onASNLConnected accepts it.
                if (this.a.c().onASNLConnected(this.a.a(), this.a.b(), this.b, 0L) == -1) {
                    this.c_3.g_2.remove(this.b);
                    return;
                }
                // The network-connected notice is sent at once only when the static flag
                // com.igexin.push.core.g.n is already set.
                if (com.igexin.push.core.g.n) {
                    this.a.c().onASNLNetworkConnected();
                }
            } catch (Exception e) {
                // A failure at any step leaves no g_2 entry for this key.
                this.c_3.g_2.remove(this.b);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (this.c_3.b == d_2.active) {
            b client = (b) this.c_3.g_2.get(this.b);
            this.c_3.g_2.remove(this.b);
            if (client == null) return;
            // Each key tied to the client's e() value is removed from h_2. A key starting "S-"
            // first yields an n packet whose a is the number after the prefix, so "S-42" gives 42,
            // and that packet is passed on under the same "S-42" key.
            List keys = c.access$4100(this.c_3, client.e());
            if (keys.size() != 0) {
                for (int i = 0; i < keys.size(); i++) {
                    String entry = (String) keys.get(i);
                    if (entry.startsWith("S-")) {
                        n packet = new n();
                        packet.a = Long.valueOf(entry.substring(2));
                        com.igexin.push.core.f.a().g().a("S-" + packet.a, packet, true);
                    }
                    this.c_3.h_2.remove(entry);
                }
            }
        }
    }
}
