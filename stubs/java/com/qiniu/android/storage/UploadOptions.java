// Stand-in for com.qiniu.android.storage.UploadOptions (Qiniu upload SDK): only the progress
// handler is used by the stand-in upload.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {

    final UpProgressHandler progressHandler;

    /**
     * The cancellation signal is ignored, so an upload here always runs to its end, unlike
     * Qiniu's.
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.progressHandler = progressHandler;
    }
}
