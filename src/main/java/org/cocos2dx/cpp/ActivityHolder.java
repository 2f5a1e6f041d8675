package org.cocos2dx.cpp;

/**
 * Holds the running game activity, set while it lives, for the bridges that the game calls.
 */
public class ActivityHolder {
    private static final ActivityHolder instance = new ActivityHolder();

    /**
     * Null before the first onCreate and after the current activity's onDestroy.
     */
    public AppActivity activity;

    public static ActivityHolder getInstance() {
        return instance;
    }
}
