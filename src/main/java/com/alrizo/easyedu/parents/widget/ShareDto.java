/*
 * Plain holder pairing a drawable resource id, a display label and the ShareType the dialog
 * dispatches on.
 */
package com.alrizo.easyedu.parents.widget;

public class ShareDto {
    public int icon;
    public String name;
    public ShareDialog.ShareType shareType;

    public ShareDto(int icon, String name, ShareDialog.ShareType shareType) {
        this.icon = icon;
        this.name = name;
        this.shareType = shareType;
    }
}
