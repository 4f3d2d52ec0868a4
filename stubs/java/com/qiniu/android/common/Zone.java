// Stand-in for com.qiniu.android.common.Zone (Qiniu upload SDK): uploads here go to the app's own
// API address whatever the zone.
package com.qiniu.android.common;

public class Zone {
    public static final Zone zone0 = new Zone();
}
