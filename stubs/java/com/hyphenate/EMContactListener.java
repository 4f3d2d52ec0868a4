package com.hyphenate;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMContactListener: told of a friend request that
 * arrives for the signed-in user, on the main thread here.
 */
public interface EMContactListener {
    /**
     * The SDK's interface also declares added, deleted, accepted and declined calls.
     */
    void onContactInvited(String username, String reason);
}
