/*
 * Stores VideoArticleDurationBean entities in a seven-column SQLite table through greenDAO's
 * AbstractDao. The Long _id row id is the key, ARTICLE_DURATION is a required integer and every
 * other column is nullable. createTable and dropTable manage the schema. The bindValues overloads
 * bind nullable fields only when present and bind the primitive duration on every write. The
 * readEntity methods reverse this, checking isNull only on nullable columns. After an insert,
 * updateKeyAfterInsert stores the row id SQLite assigned in the entity.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.VideoArticleDurationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_ARTICLE_DURATION_BEAN".
 */
public class VideoArticleDurationBeanDao extends AbstractDao<VideoArticleDurationBean, Long> {

    public static final String TABLENAME = "VIDEO_ARTICLE_DURATION_BEAN";

    public static class Properties {
        /**
         * _id as INTEGER PRIMARY KEY aliases SQLite's row id, so a null id on insert lets SQLite
         * assign it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property ArticleId = new Property(3, String.class, "articleId", false, "ARTICLE_ID");
        /**
         * The only primitive field, so ARTICLE_DURATION is NOT NULL, bound on every write and read
         * without a null check.
         */
        public final static Property ArticleDuration = new Property(4, long.class, "articleDuration", false, "ARTICLE_DURATION");
        /**
         * Boxed Long, so LATELY_WATCH_DURATION and ALREADY_UPLOAD_DURATION may be NULL and get
         * null checks on both bind and read.
         */
        public final static Property LatelyWatchDuration = new Property(5, Long.class, "latelyWatchDuration", false, "LATELY_WATCH_DURATION");
        public final static Property AlreadyUploadDuration = new Property(6, Long.class, "alreadyUploadDuration", false, "ALREADY_UPLOAD_DURATION");
    }

    public VideoArticleDurationBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoArticleDurationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order fixes ordinals 0 to 6, bind indexes 1 to 7 and cursor offsets + 0 to + 6;
        // all three must move together if a column is added or reordered.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ARTICLE_DURATION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"ACCOUNT_ID\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"ARTICLE_ID\" TEXT," +
                "\"ARTICLE_DURATION\" INTEGER NOT NULL," +
                "\"LATELY_WATCH_DURATION\" INTEGER," +
                "\"ALREADY_UPLOAD_DURATION\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ARTICLE_DURATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoArticleDurationBean entity) {
        // Clearing is needed because nullable fields are skipped: an unbound index reads as SQL
        // NULL rather than keeping a value from a previous entity on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so SQLite stores NULL in the key column and assigns a
        // new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(4, articleId);
        }
        // Bound unconditionally because getArticleDuration returns a primitive long.
        stmt.bindLong(5, entity.getArticleDuration());
        // Both trailing durations follow the nullable pattern: bind when present, otherwise leave
        // the index unbound so the column stores NULL.
        Long latelyWatchDuration = entity.getLatelyWatchDuration();
        if (latelyWatchDuration != null) {
            stmt.bindLong(6, latelyWatchDuration);
        }
        Long alreadyUploadDuration = entity.getAlreadyUploadDuration();
        if (alreadyUploadDuration != null) {
            stmt.bindLong(7, alreadyUploadDuration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoArticleDurationBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(4, articleId);
        }
        stmt.bindLong(5, entity.getArticleDuration());
        Long latelyWatchDuration = entity.getLatelyWatchDuration();
        if (latelyWatchDuration != null) {
            stmt.bindLong(6, latelyWatchDuration);
        }
        Long alreadyUploadDuration = entity.getAlreadyUploadDuration();
        if (alreadyUploadDuration != null) {
            stmt.bindLong(7, alreadyUploadDuration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoArticleDurationBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor; with offset 2, id comes from
        // column 2, articleDuration from column 6 and alreadyUploadDuration from column 8.
        VideoArticleDurationBean entity = new VideoArticleDurationBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // articleId
                cursor.getLong(offset + 4), // articleDuration
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // latelyWatchDuration
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // alreadyUploadDuration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoArticleDurationBean entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArticleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check, matching the NOT NULL column.
        entity.setArticleDuration(cursor.getLong(offset + 4));
        entity.setLatelyWatchDuration(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setAlreadyUploadDuration(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoArticleDurationBean entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 12 gets id 12, and
        // 12 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoArticleDurationBean entity) {
        if (entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoArticleDurationBean entity) {
        // Requires a non-null entity; a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update existing rows of this type.
        return true;
    }

}
