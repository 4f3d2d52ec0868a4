package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the activities that are open, so that all of them can be closed at once (e.g. after a
 * password change, before going back to login).
 */
public class AppManager {

    private static AppManager instance;

    /**
     * Activities in the order they were added; each removes itself again in onDestroy.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Adding the same activity twice keeps two entries, and remove drops only the first.
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Copied first: a finished activity removes itself from the stack in onDestroy.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Cleared at once, because the onDestroy removals only come later, after finish returns.
        activityStack.clear();
    }
}
