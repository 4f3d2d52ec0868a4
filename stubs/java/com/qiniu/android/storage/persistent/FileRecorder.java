// Stand-in for com.qiniu.android.storage.persistent.FileRecorder (Qiniu upload SDK): a progress
// record folder; uploads here go in one request, so nothing is written to it.
package com.qiniu.android.storage.persistent;

import com.qiniu.android.storage.Recorder;

import java.io.IOException;

public final class FileRecorder implements Recorder {

    /**
     * Nothing is created here; Qiniu's constructor makes the folder and throws if it cannot.
     */
    public FileRecorder(String directory) throws IOException {
    }
}
