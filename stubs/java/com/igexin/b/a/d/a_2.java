// Stand-in for the GeTui SDK's request base class that the committed com/igexin/push/f/a/b.java
// extends.
package com.igexin.b.a.d;

public abstract class a_2 {
}
