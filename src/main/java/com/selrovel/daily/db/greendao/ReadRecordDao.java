/*
 * Stores ReadRecord entities in a three-column SQLite table through greenDAO's AbstractDao. The
 * key is the Long _id row id, NEWS_ID is nullable text and CREATION_DATE is a required integer.
 * createTable and dropTable manage the schema. bindValues writes the fields by index, and readKey
 * and readEntity read them back from a cursor at the same offsets. After an insert,
 * updateKeyAfterInsert stores the row id SQLite assigned in the entity.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.ReadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_RECORD".
 */
public class ReadRecordDao extends AbstractDao<ReadRecord, Long> {

    public static final String TABLENAME = "READ_RECORD";

    public static class Properties {
        /**
         * _id declared INTEGER PRIMARY KEY is an alias for SQLite's row id, so leaving it null on
         * insert lets SQLite assign it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NewsId = new Property(1, String.class, "newsId", false, "NEWS_ID");
        /**
         * Primitive long, which is why the column is NOT NULL, the value is bound on every write
         * and it is read without an isNull check.
         */
        public final static Property CreationDate = new Property(2, long.class, "creationDate", false, "CREATION_DATE");
    }

    public ReadRecordDao(DaoConfig config) {
        super(config);
    }

    public ReadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order sets the bind indexes 1 to 3 and the cursor offsets + 0 to + 2 used by the
        // methods below.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NEWS_ID\" TEXT," +
                "\"CREATION_DATE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadRecord entity) {
        // Clearing makes any skipped null field bind as SQL NULL instead of keeping a value from a
        // previous entity on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so the insert stores NULL in the key column and SQLite
        // picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
        // Bound unconditionally since the getter returns a primitive.
        stmt.bindLong(3, entity.getCreationDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
        stmt.bindLong(3, entity.getCreationDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReadRecord readEntity(Cursor cursor, int offset) {
        // With offset 0 a row (7, NULL, 1000) yields id 7, a null newsId and creationDate 1000.
        ReadRecord entity = new ReadRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsId
                cursor.getLong(offset + 2) // creationDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without a null check because the column cannot be NULL.
        entity.setCreationDate(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReadRecord entity, long rowId) {
        // Writes the assigned row id back so that the same entity object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReadRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadRecord entity) {
        // Requires a non-null entity; a null id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
