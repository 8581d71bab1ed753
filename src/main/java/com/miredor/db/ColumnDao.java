/*
 * Maps Column entities to and from rows of the t_column_v3 table, using an _id primary key held in
 * the entity's _key field, while the entity's string id is an ordinary column_id column. Writes go
 * through bindValues, and after an insert updateKeyAfterInsert copies the new SQLite row id back
 * into _key so that later updates and deletes find the row. Reads build a new Column from cursor
 * positions 0 to 6, in the same order as createTableSql and the Properties ordinals.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.Column;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ColumnDao extends AbstractDao<Column, Long> {
    public static final String TABLENAME = "t_column_v3";

    public static final String TYPE_NORMAL = "type_normal";
    public static final String TYPE_CITY = "type_city";

    private String accountId = null;

    /**
     * Properties of entity Column.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The row key is _id, kept in the entity's _key field; COLUMN_ID is a separate string id
         * and is not the key.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property COLUMN_ID = new Property(1, String.class, "column_id", false, "column_id");
        public final static Property COLUMN_CODE = new Property(2, String.class, "column_code", false, "column_code");
        public final static Property COLUMN_NAME = new Property(3, String.class, "column_name", false, "column_name");
        public final static Property IMG_URL = new Property(4, String.class, "img_url", false, "img_url");
        public final static Property MEDIA_TYPE = new Property(5, String.class, "media_type", false, "media_type");
        public final static Property COLUMN_TYPE = new Property(6, String.class, "column_type", false, "column_type");
    }

    public ColumnDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(createTableSql(ifNotExists));
    }

    public static String createTableSql(boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // For example, createTableSql(true) gives "CREATE TABLE IF NOT EXISTS t_column_v3 (_id
        // INTEGER PRIMARY KEY,column_id VARCHAR,...,column_type VARCHAR);".
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ").append(constraint).append(TABLENAME)
                .append(" (")
                .append("_id INTEGER PRIMARY KEY")
                .append(",").append("column_id VARCHAR")
                .append(",").append("column_code VARCHAR")
                .append(",").append("column_name TEXT")
                .append(",").append("img_url TEXT")
                .append(",").append("media_type VARCHAR")
                .append(",").append("column_type VARCHAR") // type
                .append(");");
        return sb.toString();
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Column entity) {
        // Null fields below are skipped rather than bound, so clearing first stops values from the
        // previous entity on the reused statement from leaking into this row.
        stmt.clearBindings();

        long id = entity.get_key();
        // If _key is -1 or lower, _id is left unbound (NULL), so SQLite assigns a new row id on
        // insert. A _key of 0 or above is written as the key.
        if (id > -1) {
            stmt.bindLong(1, entity.get_key());
        }

        String columnId = entity.getId();
        if (null != columnId) {
            stmt.bindString(2, columnId);
        }

        String columnCode = entity.getCode();
        if (null != columnCode) {
            stmt.bindString(3, columnCode);
        }

        String columnName = entity.getName();
        if (null != columnName) {
            stmt.bindString(4, columnName);
        }

        String imgUrl = entity.getImage_url();
        if (null != imgUrl) {
            stmt.bindString(5, imgUrl);
        }

        String mediaType = entity.getMedia_type();
        if (null != mediaType) {
            stmt.bindString(6, mediaType);
        }

        String columnType = entity.getType();
        if (null != columnType) {
            stmt.bindString(7, columnType);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(Column entity, long rowId) {
        // Stores the assigned row id in the entity so getKey returns it; for example, a column
        // inserted as row 7 gets _key 7.
        entity.set_key(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Column entity) {
        // A null entity has no key, so null is returned instead of throwing.
        return entity != null ? entity.get_key() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected Column readEntity(Cursor cursor, int offset) {
        Column column = buildColumn(cursor, offset);
        return column;
    }

    protected Column buildColumn(Cursor cursor, int offset) {
        Column entity = new Column();
        // _key is read from _id at the offset itself, and the string id from column_id one
        // position later.
        entity.set_key(cursor.getLong(offset));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMedia_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Column entity, int offset) {
        readColumnInto(cursor, entity, offset);
    }

    protected Long readColumnKey(Cursor cursor, int offset) {
        // Reads _id, the first column of the row, as the entity key that readKey returns.
        return cursor.getLong(offset);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return readColumnKey(cursor, offset);
    }

    protected void readColumnInto(Cursor cursor, Column entity, int offset) {
    }

}
