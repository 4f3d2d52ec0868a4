/*
 * Abstract base holding a name, a byte body, an input stream and a success flag f_2, which
 * a(byte[]) sets from a response.
 */
package com.igexin.push.f.a;

import java.io.InputStream;

public abstract class b extends com.igexin.b.a.d.a_2 {

    String b;
    byte[] c;
    InputStream d;
    public boolean f_2;
    long e_3;

    public b(String name) {
        this.b = name;
    }

    // Marks success when the response carries "ok" at offsets 5 and 6
    public void a(byte[] bytes) {
        // Resets first, so null input or fewer than 7 bytes leaves the flag false.
        this.f_2 = false;
        if (bytes != null && bytes.length >= 7) {
            if (bytes[5] == 111 && bytes[6] == 107) {
                this.f_2 = true;
            }
        }
    }

    public void a(Exception e) {
    }

    public void b(byte[] c) {
        this.c = c;
    }

    public String c() {
        return this.b;
    }

    public byte[] d() {
        return this.c;
    }

    public InputStream e() {
        return this.d;
    }

    public long f() {
        return this.e_3;
    }
}
