/*
 * Stand-in for the Appnext SDK's operation runner: runs the named operation (its collection and
 * upload are not done here: it is logged) and stamps the configuration's last update time.
 */
package com.appnext.base.operations;

import android.os.Bundle;
import android.util.Log;

import com.appnext.base.data.model.OperationConfig;
import com.appnext.base.utils.PreferenceStore;

public class OperationManager {
    private static final String TAG = "OperationManager";
    private static final OperationManager instance = new OperationManager();

    public static OperationManager getInstance() {
        return instance;
    }

    public synchronized void execute(String action, OperationConfig config, Bundle extras) {
        Log.i(TAG, "run " + action + " (" + config.getType() + ")");
        PreferenceStore.getInstance().putLong(config.getKey() + "_lastupdate", System.currentTimeMillis());
    }
}
