/*
 * Creates and migrates the app's SQLite schema through the generated DAO classes' createTable and
 * dropTable calls. The schema version is fixed at DB_VERSION whatever the caller passes. A new
 * database gets every table, and an older one is migrated in steps keyed on its old version.
 */
package com.miredor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {


    /*database version*/
    public static final int DB_VERSION = 7;

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The version argument is not used; DB_VERSION is passed instead.
        super(context, name, factory, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Plain create without IF NOT EXISTS, since the database is new.
        createAllTables(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The steps are cumulative. Example: from version 5 both run, and the catalog group table
        // dropped in the first step is recreated by the second; from version 6 only the second
        // runs.
        if (oldVersion < 6) {
            //Migration v6
            dropAndRecreateOldTables(sqLiteDatabase);
        }
        if(oldVersion < 7){
            createCatalogGroupTable(sqLiteDatabase);
        }

    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        BannerDao.createTable(db, ifNotExists);
        ColumnDao.createTable(db, ifNotExists);
        LogDao.createTable(db, ifNotExists);
        NetWorkLogDao.createTable(db, ifNotExists);
        NewsDao.createTable(db, ifNotExists);
        NewsReadStatusDao.createTable(db, ifNotExists);
        SessionDao.createTable(db, ifNotExists);
        ActivityDao.createTable(db, ifNotExists);
        GalleryDao.createTable(db, ifNotExists);
        UpvoteDao.createTable(db, ifNotExists);
        UserScriptionDao.createTable(db, ifNotExists);
        OfficerDao.createTable(db, ifNotExists);
        CatalogDao.createTable(db, ifNotExists);
        LocalCommentDao.createTable(db, ifNotExists);
        ZBCatalogGroupDao.createTable(db, ifNotExists);
    }

    public static void dropAndRecreateOldTables(SQLiteDatabase db) {
        // Drops eight tables, then recreates every table except the catalog group table with IF
        // NOT EXISTS, so tables that were not dropped keep their rows.
        LogDao.dropTable(db, true);
        NetWorkLogDao.dropTable(db, true);
        NewsDao.dropTable(db, true);
        UpvoteDao.dropTable(db, true);
        OfficerDao.dropTable(db, true);
        CatalogDao.dropTable(db, true);
        LocalCommentDao.dropTable(db, true);
        ZBCatalogGroupDao.dropTable(db, true);
        BannerDao.createTable(db, true);
        ColumnDao.createTable(db, true);
        LogDao.createTable(db, true);
        NetWorkLogDao.createTable(db, true);
        NewsDao.createTable(db, true);
        NewsReadStatusDao.createTable(db, true);
        SessionDao.createTable(db, true);
        ActivityDao.createTable(db, true);
        GalleryDao.createTable(db, true);
        UpvoteDao.createTable(db, true);
        UserScriptionDao.createTable(db, true);
        OfficerDao.createTable(db, true);
        CatalogDao.createTable(db, true);
        LocalCommentDao.createTable(db, true);
    }


    public void createCatalogGroupTable(SQLiteDatabase db){
        ZBCatalogGroupDao.createTable(db, true);
    }

}
