// Stand-in for com.qiniu.android.storage.UpCancellationSignal (Qiniu upload SDK): the type of the
// UploadOptions slot the app leaves empty.
package com.qiniu.android.storage;

/**
 * Empty, unlike Qiniu's, which declares isCancelled().
 */
public interface UpCancellationSignal {
}
