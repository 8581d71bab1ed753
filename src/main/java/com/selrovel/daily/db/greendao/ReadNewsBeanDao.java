/*
 * Keeps ReadNewsBean entities in a five-column SQLite table through greenDAO's AbstractDao. All
 * five columns are TEXT, and ID is the primary key. createTable and dropTable manage the schema.
 * Each bindValues overload writes the five strings in column order, skipping nulls, into the
 * statements AbstractDao runs. The readEntity methods read them back by the same positions,
 * turning NULL columns into null. The key is the entity's own id string, so insert leaves it
 * unchanged.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.ReadNewsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_NEWS_BEAN".
 */
public class ReadNewsBeanDao extends AbstractDao<ReadNewsBean, String> {

    public static final String TABLENAME = "READ_NEWS_BEAN";

    public static class Properties {
        /**
         * Ordinals 0 to 4 follow the column order in createTable and map to bind indexes 1 to 5
         * and cursor offsets + 0 to + 4; reordering one place without the others misaligns every
         * field.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MlfId = new Property(1, String.class, "mlfId", false, "MLF_ID");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
    }

    public ReadNewsBeanDao(DaoConfig config) {
        super(config);
    }

    public ReadNewsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL; MLF_ID, TAG, TITLE and URL may hold NULL, so an entity with a null
        // id is rejected on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_NEWS_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"MLF_ID\" TEXT," +
                "\"TAG\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_NEWS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadNewsBean entity) {
        // Clearing first matters because a null field is skipped: its index then reads as SQL NULL
        // instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Each optional string follows the same pattern: bind it when present, otherwise leave its
        // index unbound so it is stored as NULL.
        String mlfId = entity.getMlfId();
        if (mlfId != null) {
            stmt.bindString(2, mlfId);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadNewsBean entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String mlfId = entity.getMlfId();
        if (mlfId != null) {
            stmt.bindString(2, mlfId);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset + 0, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ReadNewsBean readEntity(Cursor cursor, int offset) {
        // Each argument reads offset + n for the nth column; for example, with offset 0 a row
        // ("a", NULL, "t", ...) yields id "a", a null mlfId and tag "t".
        ReadNewsBean entity = new ReadNewsBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mlfId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadNewsBean entity, int offset) {
        // Overwrites all five fields of an existing entity in place, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMlfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(ReadNewsBean entity, long rowId) {
        // Ignores rowId because the key is the text id the entity already carries.
        return entity.getId();
    }

    @Override
    public String getKey(ReadNewsBean entity) {
        if (entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadNewsBean entity) {
        // Requires a non-null entity; a null id means the entity has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
