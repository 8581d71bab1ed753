/*
 * Gives one shared DAO for ReadRecord rows, held through a soft reference so it can be reclaimed
 * and rebuilt on the next getInstance call.
 */
package app.db.dao;

import com.selrovel.daily.db.bean.ReadRecord;

import java.lang.ref.SoftReference;

import app.db.BaseDao;
import app.db.DaoManager;

public class ReadRecordDao2 extends BaseDao<ReadRecord, Long> {

    /**
     * 借用软引用回收
     */
    private static SoftReference<ReadRecordDao2> instanceRef;

    private ReadRecordDao2() {
        super(DaoManager.getInstance().getReadRecordDao());
    }

    public static ReadRecordDao2 getInstance() {
        // Copying the field into a local makes the null check and get act on the same reference
        // even if another thread replaces the field meanwhile.
        SoftReference<ReadRecordDao2> ref = instanceRef;
        ReadRecordDao2 instance = ref != null ? ref.get() : null;
        if (instance != null) {
            return instance;
        }
        // 与 ReadNewsDao 共用同一把锁
        synchronized (ReadNewsDao.class) {
            instance = instanceRef != null ? instanceRef.get() : null;
            if (instance == null) {
                instance = new ReadRecordDao2();
                instanceRef = new SoftReference<>(instance);
            }
        }
        return instance;
    }
}
