/*
 * Maps RecentSearch entities, each an id, a search key and a time, to rows of recent_search for
 * the greenDAO base class. bindValues writes id, key and time to slots 1 to 3. The two readEntity
 * methods read the same column order, one into a new entity and one into an existing entity.
 * updateKeyAfterInsert stores the assigned row id back on the entity.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.RecentSearch;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "recent_search".
 */
public class RecentSearchDao extends AbstractDao<RecentSearch, Long> {

    public static final String TABLENAME = "recent_search";

    /**
     * Properties of entity RecentSearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
    }

    public RecentSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY and TIME are NOT NULL, so each row needs both; the quoted names are the column names
        // used in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"recent_search\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT NOT NULL ," + // 1: key
                "\"TIME\" LONG NOT NULL );"); // 2: time
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RecentSearch entity) {
        stmt.clearBindings();

        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Key and time are bound with no null check, matching the NOT NULL columns, so the entity
        // must carry both before it is written.
        stmt.bindString(2, entity.getKey());
        stmt.bindLong(3, entity.getTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id maps to a null key rather than to 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public RecentSearch readEntity(Cursor cursor, int offset) {
        RecentSearch entity = new RecentSearch( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // key
                cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecentSearch entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RecentSearch entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(RecentSearch entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
