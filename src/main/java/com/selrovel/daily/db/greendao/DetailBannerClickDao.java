/*
 * Maps DetailBannerClick entities to a one-column SQLite table through greenDAO's AbstractDao,
 * where the only column, ID, is a TEXT primary key. createTable and dropTable build and remove the
 * schema. The bindValues overloads copy the id into the insert and update statements that
 * AbstractDao runs. readKey and the readEntity overloads turn cursor rows back into keys and
 * entities. Because the key is text rather than a row id, the id held by the entity is the key
 * both before and after an insert.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.DetailBannerClick;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DETAIL_BANNER_CLICK".
 */
public class DetailBannerClickDao extends AbstractDao<DetailBannerClick, String> {

    public static final String TABLENAME = "DETAIL_BANNER_CLICK";

    public static class Properties {
        /**
         * Ordinal 0 must match the column's place in createTable, the bind index 1 and the cursor
         * offset + 0; the true flag marks it as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public DetailBannerClickDao(DaoConfig config) {
        super(config);
    }

    public DetailBannerClickDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "DETAIL_BANNER_CLICK"
        // ..., so calling it on a database that already has the table does nothing. NOT NULL on
        // the text key means SQLite rejects any row whose id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"DETAIL_BANNER_CLICK\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAIL_BANNER_CLICK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetailBannerClick entity) {
        // Clearing first means a null id leaves index 1 unbound, which SQLite reads as NULL,
        // instead of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetailBannerClick entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DetailBannerClick readEntity(Cursor cursor, int offset) {
        DetailBannerClick entity = new DetailBannerClick(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DetailBannerClick entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final String updateKeyAfterInsert(DetailBannerClick entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the entity's own text id, so nothing
        // is written back to the entity.
        return entity.getId();
    }

    @Override
    public String getKey(DetailBannerClick entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DetailBannerClick entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
