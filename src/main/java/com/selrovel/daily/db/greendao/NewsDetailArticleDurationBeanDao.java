/*
 * Stores NewsDetailArticleDurationBean entities in a four-column SQLite table through greenDAO's
 * AbstractDao. The Long _id column is the row id key, and every other column may be null.
 * createTable and dropTable manage the schema. The bindValues overloads skip each null field, so
 * it is stored as SQL NULL, and the readEntity methods map NULL columns back to null. After an
 * insert, updateKeyAfterInsert copies the row id SQLite assigned into the entity, so later updates
 * and deletes can find the row.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.NewsDetailArticleDurationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_DETAIL_ARTICLE_DURATION_BEAN".
 */
public class NewsDetailArticleDurationBeanDao extends AbstractDao<NewsDetailArticleDurationBean, Long> {

    public static final String TABLENAME = "NEWS_DETAIL_ARTICLE_DURATION_BEAN";

    public static class Properties {
        /**
         * A Long column named _id declared INTEGER PRIMARY KEY aliases SQLite's row id, so a null
         * id lets SQLite choose the key on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property ArticleId = new Property(2, String.class, "articleId", false, "ARTICLE_ID");
        /**
         * Boxed Long rather than long, which keeps the DURATION column nullable and gives it a
         * null check on every read and write.
         */
        public final static Property Duration = new Property(3, Long.class, "duration", false, "DURATION");
    }

    public NewsDetailArticleDurationBeanDao(DaoConfig config) {
        super(config);
    }

    public NewsDetailArticleDurationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id has a constraint; ACCOUNT_ID, ARTICLE_ID and DURATION accept NULL. The column
        // order fixes bind indexes 1 to 4 and cursor offsets + 0 to + 3.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_DETAIL_ARTICLE_DURATION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"ACCOUNT_ID\" TEXT," +
                "\"ARTICLE_ID\" TEXT," +
                "\"DURATION\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_DETAIL_ARTICLE_DURATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsDetailArticleDurationBean entity) {
        // Clearing makes every skipped null field bind as SQL NULL instead of keeping a value from
        // an earlier entity on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null, index 1 stays unbound, which stores NULL in the INTEGER PRIMARY KEY, so
        // SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(4, duration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsDetailArticleDurationBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(4, duration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, or null when the column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsDetailArticleDurationBean readEntity(Cursor cursor, int offset) {
        // Offset is the cursor index of this entity's first column; with offset 3 in a joined
        // query, id is read from column 3, accountId from 4, articleId from 5 and duration from 6.
        NewsDetailArticleDurationBean entity = new NewsDetailArticleDurationBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // articleId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // duration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsDetailArticleDurationBean entity, int offset) {
        // Refills an existing entity in place using the same column offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDuration(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsDetailArticleDurationBean entity, long rowId) {
        // Example: inserting an entity whose id is null makes SQLite assign, say, row id 5; the
        // entity's id becomes 5 and 5 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsDetailArticleDurationBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsDetailArticleDurationBean entity) {
        // The entity must be non-null, unlike in getKey; an entity with a null id counts as not
        // yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update rows of this type in place.
        return true;
    }

}
