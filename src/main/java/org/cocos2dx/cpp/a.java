package org.cocos2dx.cpp;

/**
 * Keeps the install's attribution value (the network field "h", "-" when missing) that the
 * attribution listener in MyApplication hands over.
 */
public class a {
    private static final a instance = new a();

    public String a;

    public static a j() {
        return instance;
    }

    public void a(String attribution) {
        a = attribution;
    }
}
