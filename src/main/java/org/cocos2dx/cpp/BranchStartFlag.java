package org.cocos2dx.cpp;

/**
 * Holds whether the deep-linking SDK is to start; MyApplication sets it at launch.
 */
public class BranchStartFlag {
    private static final BranchStartFlag instance = new BranchStartFlag();

    public boolean b;

    public static BranchStartFlag a() {
        return instance;
    }
}
