package org.cocos2dx.cpp;

/**
 * Keeps the install's attribution value (the network field "h", "-" when missing) that the
 * attribution listener in MyApplication hands over.
 */
public class AttributionHolder {
    private static final AttributionHolder instance = new AttributionHolder();

    public String a;

    public static AttributionHolder j() {
        return instance;
    }

    public void a(String attribution) {
        a = attribution;
    }
}
