/*
 * Maps NewsHistory entities to rows of t_newshistory for the greenDAO base class. Properties fixes
 * each column's ordinal, readEntity reads cursor columns at those ordinals, and bindValues writes
 * them to statement slots one higher. createTable builds the table and an index on last_time. The
 * tips list is stored as a JSON string through GsonUtils and parsed back with a List<String> type,
 * and updateKeyAfterInsert copies the new row id into the entity.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.miredor.model.NewsHistory;
import com.miredor.utils.GsonUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.lang.reflect.Type;
import java.util.List;

/**
 * DAO for table "t_newshistory".
 */
public class NewsHistoryDao extends AbstractDao<NewsHistory, Long> {

    public static final String TABLENAME = "t_newshistory";
    /**
     * Gson needs this captured generic type to parse tips back into a List<String> rather than a
     * raw list.
     */
    private static final Type stringListType = new TypeToken<List<String>>() {
    }.getType();

    /**
     * Properties of entity NewsHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must stay in step with the cursor offsets in readEntity and the bind slots in
         * bindValues, where ordinal n binds to slot n+1.
         */
        public final static Property ID = new Property(0, Long.class, "id", true,"_id");
        public final static Property NEWS_ID = new Property(1, Long.class, "news_id", false, "news_id");
        public final static Property LAST_DATE = new Property(2, Long.class, "lastTime", false, "last_time");
        public final static Property COLUMN_TYPE = new Property(3, String.class, "column_type", false, "column_type");
        public final static Property TITLE = new Property(4, String.class, "title", false, "title");
        public final static Property TIPS = new Property(5, String.class, "tips", false, "tips");
        public final static Property EXT3 = new Property(6, String.class, "ext3", false, "ext3");
        public final static Property SOURCE_ID = new Property(7, Long.class, "source_id", false, "source_id");
    }


    public NewsHistoryDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(createTableSql(ifNotExists));
        // The same ifNotExists choice covers the index, so a repeated call with it set fails on
        // neither the table nor the index.
        db.execSQL("CREATE INDEX " + (ifNotExists ? "IF NOT EXISTS " : "") + "index_name ON " + TABLENAME + " (last_time)");
    }

    /**
     * Column 7 is declared as SOURCE_ID; SQLite matches column names without regard to case, so
     * this is the source_id column named in Properties.
     */
    public static String createTableSql(boolean ifNotExists) {
        return "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + TABLENAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT ," // 0: id
                + "news_id Integer," // 1: newsId
                + "last_time Integer," // 2: lastTime
                + "column_type VARCHAR," // 3: columnType
                + "title VARCHAR," // 4: title
                + "tips VARCHAR," // 5: tips
                + "ext3 VARCHAR," // 6: ext3
                + "SOURCE_ID Integer);"; // 7: sourceId
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(NewsHistory entity) {
        return entity != null ? entity.get_key() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected NewsHistory readEntity(Cursor cursor, int offset) {
        NewsHistory entity = new NewsHistory();
        entity.set_key(cursor.getLong(offset)); // id
        entity.setNewsId(cursor.getLong(offset + 1)); // newsId
        entity.setLastTime(cursor.getLong(offset + 2)); // lastTime
        entity.setColumn_type(cursor.getString(offset + 3)); // columnType
        entity.setTitle(cursor.getString(offset + 4)); // title
        // A row written while tips was null has a NULL column here, which is handed to GsonUtils
        // as is.
        entity.setTips((List<String>) GsonUtils.fromJson(cursor.getString(offset + 5), stringListType)); // tips
        entity.setExt3(cursor.getString(offset + 6)); // ext3
        entity.setSource_id(cursor.getLong(offset + 7)); // sourceId
        return entity;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, NewsHistory entity, int offset) {

    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewsHistory entity) {
        // Clearing first makes every slot skipped below bind as NULL rather than keep a value from
        // an earlier bind.
        stmt.clearBindings();

        // A key not above zero leaves _id unbound, so the AUTOINCREMENT column assigns a fresh id.
        if (entity.get_key() > 0) {
            stmt.bindLong(1, entity.get_key());
        }

        // Negative ids and times count as absent and are stored as NULL; a lastTime of -1 leaves
        // last_time empty.
        if (entity.getNewsId() > -1) {
            stmt.bindLong(2, entity.getNewsId());
        }
        if (entity.getLastTime() > -1) {
            stmt.bindLong(3, entity.getLastTime());
        }

        if (entity.getColumn_type() != null) {
            stmt.bindString(4, entity.getColumn_type());
        }

        if (entity.getTitle() != null) {
            stmt.bindString(5, entity.getTitle());
        }

        if (entity.getTips() != null) {
            stmt.bindString(6, GsonUtils.toJson(entity.getTips()));
        }

        if (entity.getExt3() != null) {
            stmt.bindString(7, entity.getExt3());
        }

        if (entity.getSource_id() != null) {
            stmt.bindLong(8, entity.getSource_id());
        }

    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NewsHistory entity, long rowId) {
        // Storing the row id on the entity lets a later update or delete address the same row.
        entity.set_key(rowId);
        return rowId;
    }
}
