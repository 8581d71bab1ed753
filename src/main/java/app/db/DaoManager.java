/*
 * Holds one greenDAO session for the app database in a process-wide singleton. init must run
 * before any DAO getter: it opens the database file once under the singleton's monitor, and later
 * calls leave the session in place. Each DAO getter calls straight through the session field, so
 * calling one before init throws a NullPointerException.
 */
package app.db;

import android.content.Context;

import com.selrovel.daily.db.greendao.ChannelBeanDao;
import com.selrovel.daily.db.greendao.CityBeanDao;
import com.selrovel.daily.db.greendao.DaoMaster;
import com.selrovel.daily.db.greendao.DaoSession;
import com.selrovel.daily.db.greendao.DetailBannerClickDao;
import com.selrovel.daily.db.greendao.HistorySearchBeanDao;
import com.selrovel.daily.db.greendao.HotRecommendVideoBeanDao;
import com.selrovel.daily.db.greendao.NewsDetailArticleDurationBeanDao;
import com.selrovel.daily.db.greendao.ReadNewsBeanDao;
import com.selrovel.daily.db.greendao.ReadRecordDao;
import com.selrovel.daily.db.greendao.TabBeanDao;
import com.selrovel.daily.db.greendao.VideoArticleDurationBeanDao;

/**
 * Opens the app database once (init) and hands out its greenDAO DAOs.
 */
public final class DaoManager {

    private static final String DB_NAME = "daily.db";

    private static final DaoManager INSTANCE = new DaoManager();

    /**
     * volatile, so a session assigned by init on one thread is seen by getters on other threads
     * without taking the lock.
     */
    private volatile DaoSession daoSession;

    private DaoManager() {
    }

    public static void init(Context context) {
        // The check and the assignment share one monitor, so concurrent first calls open the
        // database only once.
        synchronized (INSTANCE) {
            if (INSTANCE.daoSession == null) {
                DaoMaster.DevOpenHelper helper =
                        new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
                INSTANCE.daoSession = new DaoMaster(helper.getWritableDb()).newSession();
            }
        }
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static DaoManager get() {
        return INSTANCE;
    }

    /**
     * Null until init has run.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public ReadNewsBeanDao getReadNewsBeanDao() {
        return daoSession.getReadNewsBeanDao();
    }

    public ReadRecordDao getReadRecordDao() {
        return daoSession.getReadRecordDao();
    }

    public ChannelBeanDao getChannelBeanDao() {
        return daoSession.getChannelBeanDao();
    }

    public CityBeanDao getCityBeanDao() {
        return daoSession.getCityBeanDao();
    }

    /**
     * Returns the same DAO as getCityBeanDao.
     */
    public CityBeanDao getCityDao() {
        return daoSession.getCityBeanDao();
    }

    public DetailBannerClickDao getDetailBannerClickDao() {
        return daoSession.getDetailBannerClickDao();
    }

    public HistorySearchBeanDao getHistorySearchBeanDao() {
        return daoSession.getHistorySearchBeanDao();
    }

    public HotRecommendVideoBeanDao getHotRecommendVideoBeanDao() {
        return daoSession.getHotRecommendVideoBeanDao();
    }

    public NewsDetailArticleDurationBeanDao getNewsDetailArticleDurationBeanDao() {
        return daoSession.getNewsDetailArticleDurationBeanDao();
    }

    public TabBeanDao getTabBeanDao() {
        return daoSession.getTabBeanDao();
    }

    public VideoArticleDurationBeanDao getVideoArticleDurationBeanDao() {
        return daoSession.getVideoArticleDurationBeanDao();
    }
}
