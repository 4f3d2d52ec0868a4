// Stand-in for com.qiniu.android.storage.UpProgressHandler (Qiniu upload SDK): the share of the
// bytes sent so far (0..1), on the main thread.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
