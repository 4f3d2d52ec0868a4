/*
 * Image entry; the two-argument constructor takes isLocal before url and sets both, leaving ext
 * null.
 */
package com.alrizo.easyedu.parents.dto;

public class ImageSelect {
    public ImageSelect() {
    }

    public ImageSelect(boolean isLocal, String url) {
        this.url = url;
        this.isLocal = isLocal;
    }

    public boolean isLocal;
    public String url;
    public String ext;
}
