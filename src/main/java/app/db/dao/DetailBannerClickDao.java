/*
 * Hands out one shared DAO for banner click records, kept behind a soft reference so the collector
 * can drop it under memory pressure and getInstance then builds a new one.
 */
package app.db.dao;

import com.selrovel.daily.db.bean.DetailBannerClick;

import java.lang.ref.SoftReference;

import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DatabaseLock;

public class DetailBannerClickDao extends BaseDao<DetailBannerClick, String> {

    /**
     * 借用软引用回收
     */
    private static SoftReference<DetailBannerClickDao> instanceRef;

    protected DetailBannerClickDao() {
        super(DaoManager.getInstance().getDetailBannerClickDao());
    }

    public static DetailBannerClickDao getInstance() {
        DetailBannerClickDao instance = instanceRef == null ? null : instanceRef.get();
        if (instance != null) {
            return instance;
        }
        // The DatabaseLock class object is the lock; the reference is read again inside it so two
        // threads that both passed the first check do not both create an instance.
        synchronized (DatabaseLock.class) {
            instance = instanceRef == null ? null : instanceRef.get();
            if (instance == null) {
                instance = new DetailBannerClickDao();
                instanceRef = new SoftReference<>(instance);
            }
        }
        return instance;
    }
}
