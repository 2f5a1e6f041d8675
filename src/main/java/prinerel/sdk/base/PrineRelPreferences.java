package prinerel.sdk.base;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The mediation SDK's preferences: the install's own id.
 */
public class PrineRelPreferences {
    private static final PrineRelPreferences instance = new PrineRelPreferences();
    private static final String PREFERENCES = "prinerel";
    private static final String GUID = "GUID";

    public static PrineRelPreferences getInstance() {
        return instance;
    }

    /** A random id made once per install and kept in the preferences. */
    public synchronized String getGUID() {
        // Needs PrineRel's context, so this works only after init.
        SharedPreferences preferences = PrineRel.getInstance().getContext().getSharedPreferences(PREFERENCES, 0);
        String guid = preferences.getString(GUID, null);
        // Synchronized, so two first calls can't make two different ids.
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            // apply writes in the background. The in-memory preferences already hold the id for
            // the next call.
            preferences.edit().putString(GUID, guid).apply();
        }
        return guid;
    }
}
