package app.db;

import com.selrovel.daily.db.bean.ReadRecord;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ids of read articles, held in memory for list binding: init loads them from the ReadRecord
 * table; a tapped or saved article's id is added at once, before the table write lands.
 */
public final class ReadRecordHelper {

    private static final Set<String> readIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private ReadRecordHelper() {
    }

    public static void init() {
        for (ReadRecord record : DaoManager.getInstance().getReadRecordDao().loadAll()) {
            if (record.getNewsId() != null) {
                readIds.add(record.getNewsId());
            }
        }
    }

    public static boolean hasRecord(String id) {
        return id != null && readIds.contains(id);
    }

    /**
     * Records the id as read (the callers' name for it).
     */
    public static void deleteRecord(String id) {
        if (id != null) {
            readIds.add(id);
        }
    }

    public static void clearRecords() {
        readIds.clear();
        DaoManager.getInstance().getReadRecordDao().deleteAll();
    }
}
