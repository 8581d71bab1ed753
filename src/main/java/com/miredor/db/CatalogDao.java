/*
 * Maps catalog entities to and from rows of the t_catalog SQLite table through the AbstractDao
 * base class, which calls bindValues when writing and readEntity or readKey when reading. The
 * catalog's own id (cid) is the primary key, so inserts keep that id instead of taking the SQLite
 * row id. The account_id value written to each row comes from the DAO's own state set by
 * setAccountId, not from the entity, so it has to be set before writes that should carry it.
 * Negative recommended and status values are written as -1, and NULL ones are read back as -1.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.ZBCatalog;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "t_catalog".
 */
public class CatalogDao extends AbstractDao<ZBCatalog, Long> {

    public static final String TABLENAME = "t_catalog";

    /**
     * Bound as column 12 by every bindValues call; while it is null that column is left unbound
     * and so stored as NULL.
     */
    private String accountId;

    /**
     * Properties of entity ZBCatalog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column's position in createTableSql and the cursor offset used
         * in buildCatalog, and the statement bind index is the ordinal plus one, so all three must
         * change together.
         */
        public final static Property CID = new Property(0, Long.class, "cid", true, "cid");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Image = new Property(2, String.class, "image", false, "image");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property Show_Type = new Property(4, String.class, "show_type", false, "show_type");
        public final static Property Type = new Property(5, String.class, "type", false, "type");
        public final static Property Recommended = new Property(6, Integer.class, "recommended", false, "recommended");
        public final static Property Created_At = new Property(7, Long.class, "created_at", false, "created_at");
        public final static Property Updated_At = new Property(8, Long.class, "updated_at", false, "updated_at");
        public final static Property Order_Number = new Property(9, Long.class, "order_number", false, "order_number");
        public final static Property Status = new Property(10, Integer.class, "status", false, "status");
        public final static Property Account_ID = new Property(11, String.class, "account_id", false, "account_id");
        /**
         * Unlike the other columns, this name is camel case; queries must use groupId exactly.
         */
        public final static Property Group_Id = new Property(12, String.class, "groupId", false, "groupId");
    }

    public CatalogDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Applies to every catalog bound after this call, until it is set again.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Builds the SQL that creates the underlying database table.
     */
    public static String createTableSql(boolean ifNotExists) {
        // For example, createTableSql(true) gives "CREATE TABLE IF NOT EXISTS t_catalog (cid
        // INTEGER PRIMARY KEY,name VARCHAR,...,groupId VARCHAR);".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        return "CREATE TABLE " + constraint + "t_catalog (" +
                "cid INTEGER PRIMARY KEY," + // 0: cid
                "name VARCHAR," + // 1: name
                "image VARCHAR," + // 2: image
                "description VARCHAR," + // 3: description
                "show_type VARCHAR," + // 4: show_type
                "type VARCHAR," + // 5: type
                "recommended INT," + // 6: recommended
                "created_at LONG," + // 7: created_at
                "updated_at LONG," + // 8: updated_at
                "order_number LONG," + // 9: order_number
                "status INT," + // 10: status
                "account_id VARCHAR," + // 11: account_id
                "groupId VARCHAR" + // 12: groupId
                ");";
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(createTableSql(ifNotExists));
    }

    /**
     * Builds the SQL that drops the underlying database table.
     */
    public static String dropTableSql(boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        return "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "t_catalog";
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL(dropTableSql(ifExists));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZBCatalog entity) {
        // Null fields below are skipped rather than bound, so clearing first keeps values from the
        // previous entity on this reused statement out of the row; skipped parameters end up NULL.
        stmt.clearBindings();

        Long cid = entity.getId();
        // A null id is bound as 0, not left NULL, so every catalog without an id maps to key 0
        // instead of a key assigned by SQLite.
        if (cid != null) {
            stmt.bindLong(1, entity.getId());
        } else {
            stmt.bindLong(1, 0);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        String show_type = entity.getShow_type();
        if (show_type != null) {
            stmt.bindString(5, show_type);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        int recommended = entity.getRecommended();
        // Any negative value is stored as -1; for example -5 becomes -1. This matches the -1 that
        // buildCatalog gives for a NULL column.
        if (recommended >= 0) {
            stmt.bindLong(7, recommended);
        } else {
            stmt.bindLong(7, -1);
        }

        Long created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(8, created_at);
        }

        Long updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindLong(9, updated_at);
        }

        Long order_number = entity.getOrder_number();
        if (order_number != null) {
            stmt.bindLong(10, order_number);
        }

        int status = entity.getStatus();
        if (status >= 0) {
            stmt.bindLong(11, status);
        } else {
            stmt.bindLong(11, -1);
        }

        // Takes the DAO-wide accountId set through setAccountId, not a value from the entity.
        if (null != accountId) {
            stmt.bindString(12, accountId);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(13, groupId);
        }
    }

    /**
     * The key is the catalog's own id, so the row id is not applied.
     */
    @Override
    protected Long updateKeyAfterInsert(ZBCatalog entity, long rowId) {
        // Leaves the id unchanged; because cid is an INTEGER PRIMARY KEY, a non-null id is also
        // the SQLite row id.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long getKey(ZBCatalog entity) {
        // A null entity has no key, so null is returned instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected ZBCatalog readEntity(Cursor cursor, int offset) {
        ZBCatalog entity = buildCatalog(cursor, offset);
        return  entity;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, ZBCatalog entity, int offset) {
        readCatalogInto(cursor, entity, offset);
    }

    /**
     * The key is the cid column at the start of the row, the same value buildCatalog puts into
     * both the key and the id.
     */
    protected Long readCatalogKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return readCatalogKey(cursor, offset);
    }

    protected ZBCatalog buildCatalog(Cursor cursor, int offset) {
        ZBCatalog entity = new ZBCatalog();
        // The cid column fills both the entity's _key and its id, so the two hold the same value
        // after a read.
        entity.set_key(cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 0)); // cid
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShow_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A NULL column becomes -1, the same value bindValues writes for any negative number.
        entity.setRecommended(cursor.isNull(offset + 6) ? -1 : cursor.getInt(offset + 6));
        entity.setCreated_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdated_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setOrder_number(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? -1 : cursor.getInt(offset + 10));
        // Offset 11 (account_id) is not read, so a catalog built here does not carry the account
        // id stored in its row.
        entity.setGroupId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        return entity;
    }

    protected void readCatalogInto(Cursor cursor, ZBCatalog entity, int offset) {
    }

}
