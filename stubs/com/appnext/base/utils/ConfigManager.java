/*
 * Stand-in for the Appnext SDK's configuration manager: parses an operation's configuration from
 * its JSON ({"key", "type", "update_mode"}).
 */
package com.appnext.base.utils;

import com.appnext.base.data.model.OperationConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    /** The configuration the JSON describes, or null when there is none or it does not parse. */
    public static OperationConfig parseConfig(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject config = new JSONObject(json);
            return new OperationConfig(config.getString("key"), config.optString("type", null),
                    config.optString("update_mode", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
