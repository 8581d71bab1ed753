/*
 * Persists HistorySearchBean entities in a two-column SQLite table through greenDAO's AbstractDao.
 * CONTENT is the text primary key and CREATE_TIME a required integer. createTable and dropTable
 * manage the schema, and bindValues writes both fields by bind index into the statements
 * AbstractDao runs. readKey and readEntity read them back from a cursor by the same positions. The
 * key is the content string itself, so an insert never assigns or changes it.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.HistorySearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_SEARCH_BEAN".
 */
public class HistorySearchBeanDao extends AbstractDao<HistorySearchBean, String> {

    public static final String TABLENAME = "HISTORY_SEARCH_BEAN";

    public static class Properties {
        /**
         * Content is the primary key, so each distinct text can occupy only one row: inserting the
         * same content twice fails on the unique key unless the row is replaced.
         */
        public final static Property Content = new Property(0, String.class, "content", true, "CONTENT");
        /**
         * Typed as primitive long, so the column is NOT NULL, the value is bound on every write
         * and it is read without a null check.
         */
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
    }

    public HistorySearchBeanDao(DaoConfig config) {
        super(config);
    }

    public HistorySearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the ordinals in Properties, the bind indexes 1 and 2 and the
        // cursor offsets + 0 and + 1.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SEARCH_BEAN\" (" +
                "\"CONTENT\" TEXT PRIMARY KEY NOT NULL," +
                "\"CREATE_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistorySearchBean entity) {
        // Clearing first makes a null content bind as SQL NULL rather than leaving the previous
        // entity's value on the statement.
        stmt.clearBindings();
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
        // Bound without a null test because the getter yields a primitive long.
        stmt.bindLong(2, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySearchBean entity) {
        stmt.clearBindings();
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
        stmt.bindLong(2, entity.getCreateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, so with offset 2 in a joined
        // query it comes from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HistorySearchBean readEntity(Cursor cursor, int offset) {
        HistorySearchBean entity = new HistorySearchBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // content
                cursor.getLong(offset + 1) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistorySearchBean entity, int offset) {
        // Overwrites both fields of an existing entity in place instead of allocating a new one.
        entity.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(HistorySearchBean entity, long rowId) {
        // Returns the content string and ignores rowId, since the text key is not the SQLite row
        // id.
        return entity.getContent();
    }

    @Override
    public String getKey(HistorySearchBean entity) {
        if (entity != null) {
            return entity.getContent();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistorySearchBean entity) {
        return entity.getContent() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
