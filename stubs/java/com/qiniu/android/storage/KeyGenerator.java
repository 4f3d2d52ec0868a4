// Stand-in for com.qiniu.android.storage.KeyGenerator (Qiniu upload SDK): names a file's progress
// record.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
