package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity. The C++ game receives its hand-offs through the static native methods.
 */
public class AppActivity extends Activity {
    public boolean mIsInForegroundMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHolder.getInstance().activity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsInForegroundMode = true;
    }

    @Override
    protected void onPause() {
        mIsInForegroundMode = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ActivityHolder.getInstance().activity == this) {
            ActivityHolder.getInstance().activity = null;
        }
        super.onDestroy();
    }

    public static native void adjustInfoAvailable(String info);
}
