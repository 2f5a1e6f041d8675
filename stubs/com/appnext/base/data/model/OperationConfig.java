/*
 * Stand-in for the Appnext SDK's operation configuration: which operation (key), its type and how
 * it is updated (e.g. "interval").
 */
package com.appnext.base.data.model;

public class OperationConfig {
    private final String key;
    private final String type;
    private final String updateMode;

    public OperationConfig(String key, String type, String updateMode) {
        this.key = key;
        this.type = type;
        this.updateMode = updateMode;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getUpdateMode() {
        return updateMode;
    }
}
