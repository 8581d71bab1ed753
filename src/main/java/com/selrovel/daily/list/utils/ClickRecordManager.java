/*
 * A process-wide singleton that remembers entry strings and carries an enabled flag. Entries only
 * accumulate, duplicates included, and containsEntry compares them one by one, tolerating null.
 * The flag is independent of the list, and neither addEntry nor containsEntry checks it.
 */
package com.selrovel.daily.list.utils;

import android.text.TextUtils;

import java.util.ArrayList;

public class ClickRecordManager {

    private ArrayList<String> entries = new ArrayList<>();

    private boolean enabled;

    private static ClickRecordManager instance = new ClickRecordManager();

    private ClickRecordManager() {
    }

    public static ClickRecordManager getInstance() {
        return instance;
    }

    public boolean containsEntry(String entry) {
        if (entries == null)
            return false;
        for (int i = 0; i < entries.size(); i++) {
            if (TextUtils.equals(entries.get(i), entry))
                return true;
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
