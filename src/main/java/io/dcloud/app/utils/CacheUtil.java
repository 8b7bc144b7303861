package io.dcloud.app.utils;

import java.util.ArrayList;

public class CacheUtil {

    /** Whether the guidance was shown: a fact about this install, not about a user. */
    private static final String KEEP_KEY = "guidance_flag";

    /**
     * Removes the stored user data (login, profile, saved credentials, bank account) from the
     * PreferenceStore, so no earlier user's data carries over.
     */
    public static void clearCache() {
        PreferenceStore store = PreferenceStore.getInstance();
        for (String key : new ArrayList<>(store.getAll().keySet())) {
            if (!KEEP_KEY.equals(key)) {
                store.remove(key);
            }
        }
    }
}
