/*
 * Sets up the greenDAO database layer. The constructor ties an open SQLiteDatabase to schema
 * version 5 and registers fifteen DAO classes. Each newSession call builds a DaoSession that
 * shares that database and the registered configs.
 */
package com.miredor.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Schema version handed to AbstractDaoMaster together with the database in the constructor.
     */
    public static final int VERSION = 5;

    public DaoMaster(SQLiteDatabase db) {
        super(db, VERSION);
        registerDaoClass(BannerDao.class);
        registerDaoClass(ColumnDao.class);
        registerDaoClass(LogDao.class);
        registerDaoClass(NetWorkLogDao.class);
        registerDaoClass(NewsDao.class);
        registerDaoClass(NewsReadStatusDao.class);
        registerDaoClass(SessionDao.class);
        registerDaoClass(ActivityDao.class);
        registerDaoClass(GalleryDao.class);
        registerDaoClass(UpvoteDao.class);
        registerDaoClass(UserScriptionDao.class);
        registerDaoClass(OfficerDao.class);
        registerDaoClass(CatalogDao.class);
        registerDaoClass(LocalCommentDao.class);
        registerDaoClass(ZBCatalogGroupDao.class);
    }
    
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Same as newSession() but with an identity scope the caller picks; both overloads share the
     * config map filled by the constructor.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
