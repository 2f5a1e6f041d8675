package org.cocos2dx.cpp;

/**
 * Keeps the install's attribution value (the network field "h", "-" when missing) that the
 * attribution listener in MyApplication hands over.
 */
public class AttributionHolder {
    private static final AttributionHolder instance = new AttributionHolder();

    /**
     * Null until the attribution listener calls setAttribution.
     */
    public String attribution;

    public static AttributionHolder getInstance() {
        return instance;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }
}
