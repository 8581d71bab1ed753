package com.selrovel.core.prefs;

import com.selrovel.core.config.ConfigStore;

/**
 * ConfigStore under its older name.
 */
public final class PrefsManager extends ConfigStore {
    private PrefsManager() {
        super(null);
    }
}
