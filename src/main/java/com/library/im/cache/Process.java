package com.library.im.cache;

import com.library.im.domain.EaseUser;

/**
 * Produces the EaseUser for a string key.
 */
public interface Process {
    public EaseUser process(String key);
}
