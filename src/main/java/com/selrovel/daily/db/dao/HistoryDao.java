package com.selrovel.daily.db.dao;

import app.db.ReadRecordHelper;

/**
 * Read marks of articles, for greying read titles.
 */
public final class HistoryDao {

    private HistoryDao() {
    }

    public static void markRead(String id) {
        ReadRecordHelper.deleteRecord(id);
    }

    public static boolean isRead(String id) {
        return ReadRecordHelper.hasRecord(id);
    }
}
