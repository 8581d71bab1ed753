/*
 * Stores one read-status row per news item in the t_news_read_status_v2 table through greenDAO,
 * keyed by the news id. createTable builds the four-column schema. bindValues writes an entity's
 * id, category, read date and read flag at positions one to four, and readEntity reads them back
 * from the same positions. The read flag is kept as the integer 1 or 0.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.ZBNewsReadStatus;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * v2版本新闻阅读状态
 */
public class NewsReadStatusDao extends AbstractDao<ZBNewsReadStatus, Long> {

    public static final String TABLENAME = "t_news_read_status_v2";

    /**
     * 属性
     */
    public static class Properties {
        public final static Property NEWS_ID = new Property(0, Long.class, "news_read_news_id", true, "news_read_news_id");
        public final static Property CATEGORY_ID = new Property(1, String.class, "news_read_category_id", false, "news_read_category_id");
        public final static Property READ_DATE = new Property(2, String.class, "news_read_date", false, "news_read_date");
        public final static Property IS_READ = new Property(3, Integer.class, "news_read_is_read", false, "news_read_is_read");
    }

    public NewsReadStatusDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(buildCreateTableSql(ifNotExists));
    }

    public static String buildCreateTableSql(boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE ");
        sql.append(constraint);
        sql.append(TABLENAME);
        sql.append(" (");
        // Declaring the news id as Integer PRIMARY KEY makes it the rowid alias, so a status
        // written with an existing news id targets that news item's row.
        sql.append("news_read_news_id Integer PRIMARY KEY");
        // category_id
        sql.append(",")
           .append("news_read_category_id").append(" VARCHAR");
        // read_date
        sql.append(",")
           .append("news_read_date").append(" VARCHAR");
        // is_read
        sql.append(",")
           .append("news_read_is_read").append(" Integer");
        sql.append(");");
        return sql.toString();
    }

    /**
     * Bind positions are the Properties ordinal plus one. The read flag is always bound as 1 or 0,
     * so after a write that column is never NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement statement, ZBNewsReadStatus entity) {
        // Clearing first stops the previous entity's values from remaining in columns left unbound
        // for this one; those columns become NULL.
        statement.clearBindings();

        // news_id
        if (entity.getNews_id() != null) {
            // A null news id leaves the key NULL, so on insert SQLite assigns a rowid, which
            // updateKeyAfterInsert copies back.
            statement.bindLong(1, entity.getNews_id());
        }

        // category_id
        String categoryId = entity.getNews_category_id();
        if (categoryId != null) {
            statement.bindString(2, categoryId);
        }

        // read_date
        String readDate = entity.getRead_date();
        if (readDate != null) {
            statement.bindString(3, readDate);
        }

        // is_read
        statement.bindLong(4, entity.isReaded()? 1 : 0);
    }

    @Override
    protected Long getKey(ZBNewsReadStatus entity) {
        // greenDAO uses the news id to find this entity's row for updates and deletes.
        return entity != null? entity.getNews_id() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected ZBNewsReadStatus readEntity(Cursor cursor, int offset) {
        // Only a stored 1 reads as read. A 0, any other number, or NULL, which the cursor returns
        // as 0, reads as unread.
        ZBNewsReadStatus entity = new ZBNewsReadStatus();
        //news_id
        entity.setNews_id(cursor.getLong(offset + 0));
        //category_id
        String categoryId = null;
        if (!cursor.isNull(offset + 1)) {
            categoryId = cursor.getString(offset + 1);
        }
        entity.setNews_category_id(categoryId);
        //read_date
        String readDate = null;
        if (!cursor.isNull(offset + 2)) {
            readDate = cursor.getString(offset + 2);
        }
        entity.setRead_date(readDate);
        //is_read
        entity.setReaded(cursor.getInt(offset + 3) == 1);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ZBNewsReadStatus entity, int offset) {
        // Reading into an existing entity is not supported.
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is the news id, the primary key.
        return cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(ZBNewsReadStatus entity, long rowId) {
        // The news id is the rowid alias: when it was bound, rowId equals it; otherwise SQLite
        // assigned rowId, which becomes the entity's key.
        entity.setNews_id(rowId);
        return rowId;
    }
}
