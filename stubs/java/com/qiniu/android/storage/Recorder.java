// Stand-in for com.qiniu.android.storage.Recorder (Qiniu upload SDK): where resumable uploads keep
// their progress; uploads here go in one request, so nothing is recorded.
package com.qiniu.android.storage;

/**
 * Empty, unlike Qiniu's Recorder, which declares set, get and del.
 */
public interface Recorder {
}
