/*
 * Stores TabBean entities in a SQLite table whose only column is the Long _id key, through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes the id
 * when present, and readKey and readEntity read it back. Because _id is the row id, inserting an
 * entity with a null id makes SQLite assign one, which updateKeyAfterInsert then stores in the
 * entity.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.TabBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAB_BEAN".
 */
public class TabBeanDao extends AbstractDao<TabBean, Long> {

    public static final String TABLENAME = "TAB_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 matches bind index 1 and cursor offset + 0; true marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public TabBeanDao(DaoConfig config) {
        super(config);
    }

    public TabBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, _id aliases SQLite's row id, so each row's key is its row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabBean entity) {
        // Clearing first means a null id binds as SQL NULL rather than a value left over from an
        // earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // When id is null, nothing is bound and SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TabBean readEntity(Cursor cursor, int offset) {
        TabBean entity = new TabBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TabBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(TabBean entity, long rowId) {
        // Example: if SQLite assigns row id 3, the entity's id becomes 3 and 3 is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TabBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TabBean entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
