// Stand-in for the GeTui SDK's state flags that the committed com/igexin/push/e/g.java reads
// (n: the network is connected).
package com.igexin.push.core;

public class g {
    public static boolean n;
}
