/*
 * Maps ZBCatalogGroup entities to rows of t_ZBCatalogGroup through greenDAO's AbstractDao, using
 * the entity's own String id as the primary key. Reads fill id, name and num from a cursor. Writes
 * bind those three fields plus an account_id taken from the DAO's accountId field, which
 * setAccountId must set before inserting or updating. Static helpers build and run the CREATE
 * TABLE and DROP TABLE statements.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.ZBCatalogGroup;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "t_ZBCatalogGroup".
 */
public class ZBCatalogGroupDao extends AbstractDao<ZBCatalogGroup, String> {

    public static final String TABLENAME = "t_ZBCatalogGroup";

    /**
     * Properties of entity ZBCatalogGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        public final static Property ID = new Property(0, String.class, "id", true,
                "id");

        public final static Property Name = new Property(1, String.class, "name", false,
                "name");

        public final static Property Num = new Property(2, Long.class, "num", false,
                "num");

        /**
         * This column is written from the DAO's accountId field, not from the entity, and
         * readGroup does not read it back.
         */
        public final static Property Account_ID = new Property(3, String.class, "account_id", false,
                "account_id");
    }

    // 写入 account_id 列的账户
    private String accountId;
    /**
     * The account stays in effect for every later write until it is changed. Passing null leaves
     * account_id NULL in the rows written.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public ZBCatalogGroupDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing entity objects in place through
        // readEntity(Cursor, ZBCatalogGroup, int).
        return true;
    }

    @Override
    protected ZBCatalogGroup readEntity(Cursor cursor, int offset) {
        ZBCatalogGroup entity = readGroup(cursor, offset);
        return entity;
    }

    /**
     * Fields are read at offset + their Properties ordinal. Unlike UserScriptionDao, a NULL num
     * becomes a null Long rather than a -1 sentinel.
     */
    protected ZBCatalogGroup readGroup(Cursor cursor, int offset) {
        ZBCatalogGroup entity = new ZBCatalogGroup();
        entity.setId(cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNum(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ZBCatalogGroup entity, int offset) {
        fillGroup(cursor, entity, offset);

    }

    protected void fillGroup(Cursor cursor, ZBCatalogGroup entity, int offset) {

    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return readKeyValue(cursor, offset);
    }

    protected String readKeyValue(Cursor cursor, int offset) {
        // The key is the string in the id column at offset + 0, matching what readGroup stores
        // with setId.
        return cursor.getString(offset + 0);
    }


    @Override
    protected void bindValues(SQLiteStatement stmt, ZBCatalogGroup entity) {
        bindGroup(stmt, entity);

    }

    protected void bindGroup(SQLiteStatement stmt, ZBCatalogGroup entity) {
        // The statement is reused across entities. Clearing it makes any field skipped below bind
        // as NULL instead of the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves the key parameter unbound, so NULL is written.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long num = entity.getNum();
        if (num != null) {
            stmt.bindLong(3, num);
        }

        // The value comes from the DAO field, so every group written in a batch gets the same
        // account_id.
        if(accountId != null){
            stmt.bindString(4, accountId);
        }

    }

    @Override
    protected String updateKeyAfterInsert(ZBCatalogGroup entity, long rowId) {
        return keyAfterInsert(entity, rowId);
    }

    protected String keyAfterInsert(ZBCatalogGroup entity, long rowId) {
        // The rowid is ignored because the table's key is a VARCHAR column, which is not a rowid
        // alias. The key is whatever id the entity already holds.
        return entity.getId();
    }

    @Override
    protected String getKey(ZBCatalogGroup entity) {
        return keyOf(entity);
    }

    protected String keyOf(ZBCatalogGroup entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
       db.execSQL(createTableSql(ifNotExists));
    }

    public static String createTableSql(boolean ifNotExists){
        // For example, createTableSql(false) returns "CREATE TABLE t_ZBCatalogGroup (id VARCHAR
        // PRIMARY KEY,name VARCHAR,num LONG,account_id VARCHAR);".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuffer b = new StringBuffer();
        // Column names are written as literals, not taken from Properties, so a change to a
        // Property column name must be repeated here. The column order must match the ordinals
        // that readGroup and bindGroup use.
        b.append("CREATE TABLE ")
                .append(constraint).append(TABLENAME).append(" (")
                .append("id").append(" VARCHAR PRIMARY KEY") // 0: id
                .append(",").append("name").append(" VARCHAR") // 1: name
                .append(",").append("num").append(" LONG") // 2: num
                .append(",").append("account_id").append(" VARCHAR") // 3: account_id
                .append(");");
        return b.toString();
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL(dropTableSql(ifExists));
    }

    public static String dropTableSql(boolean ifExists){
        // For example, dropTableSql(true) returns "DROP TABLE IF EXISTS t_ZBCatalogGroup".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME;
        return sql;
    }
}
