package org.cocos2dx.cpp;

/**
 * Holds whether the deep-linking SDK is to start; MyApplication sets it at launch.
 */
public class b {
    private static final b instance = new b();

    public boolean b;

    public static b a() {
        return instance;
    }
}
