/*
 * Ties the app's ten DAO classes to one database at schema version 1. createAllTables and
 * dropAllTables call each DAO's static schema method in turn. The constructor registers each DAO
 * class so that newSession can hand their configs to a DaoSession, and the nested open helpers
 * create the tables on first open. newDevSession chains these steps: it opens a writable database
 * through DevOpenHelper, wraps it in a DaoMaster and starts a session.
 */
package com.selrovel.daily.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's DAOs (schema version 1): creates and drops their tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to both the master and the open helpers. Raising it makes Android call onUpgrade on
     * existing databases, and in DevOpenHelper that deletes all stored data.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, a table that already exists makes its CREATE fail.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ChannelBeanDao.createTable(db, ifNotExists);
        CityBeanDao.createTable(db, ifNotExists);
        DetailBannerClickDao.createTable(db, ifNotExists);
        HistorySearchBeanDao.createTable(db, ifNotExists);
        HotRecommendVideoBeanDao.createTable(db, ifNotExists);
        NewsDetailArticleDurationBeanDao.createTable(db, ifNotExists);
        ReadNewsBeanDao.createTable(db, ifNotExists);
        ReadRecordDao.createTable(db, ifNotExists);
        TabBeanDao.createTable(db, ifNotExists);
        VideoArticleDurationBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ChannelBeanDao.dropTable(db, ifExists);
        CityBeanDao.dropTable(db, ifExists);
        DetailBannerClickDao.dropTable(db, ifExists);
        HistorySearchBeanDao.dropTable(db, ifExists);
        HotRecommendVideoBeanDao.dropTable(db, ifExists);
        NewsDetailArticleDurationBeanDao.dropTable(db, ifExists);
        ReadNewsBeanDao.dropTable(db, ifExists);
        ReadRecordDao.dropTable(db, ifExists);
        TabBeanDao.dropTable(db, ifExists);
        VideoArticleDurationBeanDao.dropTable(db, ifExists);
    }

    /**
     * Each call opens a new helper and database and starts a session with the default Session
     * identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * A DAO class left out of this list has no entry in daoConfigMap. DaoSession's lookup for it
     * would then return null, and the clone call would throw.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChannelBeanDao.class);
        registerDaoClass(CityBeanDao.class);
        registerDaoClass(DetailBannerClickDao.class);
        registerDaoClass(HistorySearchBeanDao.class);
        registerDaoClass(HotRecommendVideoBeanDao.class);
        registerDaoClass(NewsDetailArticleDurationBeanDao.class);
        registerDaoClass(ReadNewsBeanDao.class);
        registerDaoClass(ReadRecordDao.class);
        registerDaoClass(TabBeanDao.class);
        registerDaoClass(VideoArticleDurationBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice gives
        // back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Base helper that creates every table when the database is first made; each subclass supplies
     * its own onUpgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used here because the database is brand new, so none of the tables exist
            // yet.
            createAllTables(db, false);
        }
    }

    /**
     * Drops and recreates all tables on an upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs for any version change Android reports.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so that a missing table does not stop the upgrade, then
            // recreates every table empty. Any rows stored before are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
