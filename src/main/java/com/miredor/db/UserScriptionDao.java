/*
 * Maps UserScription entities to rows of t_scription through greenDAO's AbstractDao, keyed by the
 * Long _id column. Reading copies each column from a cursor, starting at a given offset, into a
 * new entity. NULL numbers become -1 and NULL strings become null. Writing binds the entity's
 * fields into a prepared statement and skips -1 or null values, so those columns stay NULL. The
 * scription_type and parent_uid columns are bound from values held on the DAO itself. These must
 * be set with setType and setParentUid before an insert or update, and they apply to every entity
 * written afterwards.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.UserScription;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "t_scription".
 */
public class UserScriptionDao extends AbstractDao<UserScription, Long> {

    public static final String TABLENAME = "t_scription";

    /**
     * Properties of entity UserScription.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each Property ordinal is that column's position in the table, so it is also the cursor
         * offset that readScription adds and one less than the bind index in bindScription. For
         * example, NAV_TYPE has ordinal 12, is read at offset + 12 and is bound at index 13.
         */
        public final static Property ID = new Property(0, Long.class, "id", true,
                "_id");

        public final static Property Scription_ID = new Property(1, String.class, "scription_id", false,
                "scription_id");

        public final static Property Scription_Type = new Property(2, String.class, "scription_type",
                false, "scription_type");

        public final static Property Scription_Name = new Property(3, String.class, "scription_name",
                false, "scription_name");

        public final static Property Scription_Seq = new Property(4, Integer.class, "scription_seq",
                false, "scription_seq");

        public final static Property Column_Id = new Property(5, String.class, "column_id", false,
                "column_id");

        /**
         * This is the only optional column that bindScription binds unconditionally, so a status
         * of -1 is stored as -1 rather than as NULL.
         */
        public final static Property USER_STATUS = new Property(6, Integer.class, "status", false,
                "status");

        public final static Property STATIC_FLAG = new Property(7, Integer.class, "static_flag", false,
                "static_flag");
        public final static Property PARENT_UID = new Property(8, Long.class, "parent_uid", false,
                "parent_uid");
        public final static Property AREA_FLAG = new Property(9, Long.class, "area_flag", false,
                "area_flag");

        public final static Property NAV_ID = new Property(10, String.class, "nav_id", false,
                "nav_id");

        public final static Property PARAM = new Property(11, String.class, "param", false,
                "param");

        public final static Property NAV_TYPE = new Property(12, Integer.class, "nav_type", false,
                "nav_type");

        public final static Property NAV_STATUS = new Property(13, String.class, "nav_status", false,
                "nav_status");

    }

    public static final String TYPE_Channel = "type_channel";

    // Bound to the scription_type column instead of the entity's own type
    private String type;

    // Bound to the parent_uid column instead of the entity's own parent uid
    private Long parentUid;

    /**
     * The value stays in effect for every later insert or update through this DAO until it is
     * changed, whatever the entity's own type is. Passing null makes bindScription leave
     * scription_type NULL.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Like setType, this applies to every later write until it is changed. A null value leaves
     * parent_uid NULL in the row.
     */
    public void setParentUid(Long parentUid) {
        this.parentUid = parentUid;
    }

    public UserScriptionDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing entity objects may be updated in place
        // from a cursor, which goes through readEntity(Cursor, UserScription, int).
        return true;
    }

    @Override
    protected UserScription readEntity(Cursor cursor, int offset) {
        UserScription entity = readScription(cursor, offset);
        return entity;
    }

    /**
     * Each field is read at offset + its Properties ordinal, where offset is the cursor index of
     * the _id column. For example, a NULL scription_seq at offset + 4 becomes a seq of -1 on the
     * entity.
     */
    protected UserScription readScription(Cursor cursor, int offset) {
        UserScription entity = new UserScription();
        // No null check is made because _id is declared INTEGER PRIMARY KEY, which SQLite makes an
        // alias of the rowid.
        entity.set_key(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // -1 is the "no value" sentinel for int fields, and bindScription skips -1. A NULL
        // therefore survives a read-then-write round trip as NULL.
        entity.setSeq(cursor.isNull(offset + 4) ? -1 : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 6) ? -1 : cursor.getInt(offset + 6));
        entity.setStatic_flag(cursor.isNull(offset + 7) ? -1 : cursor.getInt(offset + 7));
        // The row's parent_uid is read into the entity, but writes take parent_uid from the DAO's
        // parentUid field instead.
        entity.setParentUid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setArea_flag(cursor.isNull(offset + 9) ? -1 : cursor.getInt(offset + 9));
        entity.setNavId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParam(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNavType(cursor.isNull(offset + 12) ? -1 : cursor.getInt(offset + 12));
        entity.setNavStatus(cursor.isNull(offset + 13) ? -1 : cursor.getInt(offset + 13));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, UserScription entity, int offset) {
        fillScription(cursor, entity, offset);

    }

    protected void fillScription(Cursor cursor, UserScription entity, int offset) {

    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 0, the same value readScription stores with
        // set_key.
        return readKeyValue(cursor, offset);
    }

    protected Long readKeyValue(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }


    @Override
    protected void bindValues(SQLiteStatement stmt, UserScription entity) {

        // AbstractDao calls this with its cached insert or update statement before executing it.
        bindScription(stmt, entity);

    }

    protected void bindScription(SQLiteStatement stmt, UserScription entity) {
        // greenDAO reuses the same compiled statement for many entities. Without clearing, any
        // index skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A key of -1 leaves _id unbound, so it is NULL, and on insert SQLite assigns the next
        // rowid. keyAfterInsert then stores that rowid. A key of 0 is greater than -1, so it is
        // bound and written as _id 0.
        if (entity.get_key() > -1) {
            stmt.bindLong(1, entity.get_key());
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        // The value comes from the DAO field set through setType, not from the entity.
        if(type!=null){
            stmt.bindString(3, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        int seq = entity.getSeq();
        if (seq != -1) {
            stmt.bindLong(5, seq);
        }

        // Index 7 is the status column (ordinal 6).
        stmt.bindLong(7, entity.getStatus());

        int static_flag = entity.getStatic_flag();
        if (static_flag != -1) {
            stmt.bindLong(8, static_flag);
        }

        // The value comes from the DAO field set through setParentUid, not from the entity.
        if (parentUid != null) {
            stmt.bindLong(9, parentUid);
        }

        int area_flag = entity.getArea_flag();
        if (area_flag != -1) {
            stmt.bindLong(10, area_flag);
        }

        String navId = entity.getNavId();
        if (navId != null) {
            stmt.bindString(11, navId);
        }

        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(12, param);
        }


        int navType = entity.getNavType();
        if (navType != -1) {
            stmt.bindLong(13, navType);
        }

        int navStatus = entity.getNavStatus();
        // As with the other int fields, -1 leaves nav_status NULL.
        if (navStatus != -1) {
            stmt.bindLong(14, navStatus);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(UserScription entity, long rowId) {
        return keyAfterInsert(entity, rowId);
    }

    protected Long keyAfterInsert(UserScription entity, long rowId) {
        // For a table whose key is INTEGER PRIMARY KEY, the rowid returned by the insert is the
        // new _id. Storing it on the entity lets later getKey and update calls find the row.
        entity.set_key(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(UserScription entity) {
        return keyOf(entity);
    }

    protected Long keyOf(UserScription entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.get_key() : null;
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(createTableSql(ifNotExists));
    }

    public static String createTableSql(boolean ifNotExists) {
        // With ifNotExists true, running the statement on a database that already has the table
        // does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuffer b = new StringBuffer();
        // Columns are appended in Properties ordinal order, which the offset + n reads depend on.
        // Under SQLite's affinity rules, "INT" gives INTEGER affinity, while "LONG" contains none
        // of the affinity keywords and gets NUMERIC affinity.
        b.append("CREATE TABLE ")
                .append(constraint).append(TABLENAME).append(" (")
                .append("_id").append(" INTEGER PRIMARY KEY") // 0: id
                .append(",").append(Properties.Scription_ID.name).append(" VARCHAR") // 1: Scription_ID
                .append(",").append(Properties.Scription_Type.name).append(" VARCHAR") // 2: Scription_Type
                .append(",").append(Properties.Scription_Name.name).append(" VARCHAR") // 3: Scription_Name
                .append(",").append(Properties.Scription_Seq.name).append(" INT") // 4: Scription_Seq
                .append(",").append(Properties.Column_Id.name).append(" VARCHAR") // 5: Column_Id
                .append(",").append(Properties.USER_STATUS.name).append(" INT") // 6: status
                .append(",").append(Properties.STATIC_FLAG.name).append(" INT") // 7: static_flag
                .append(",").append(Properties.PARENT_UID.name).append(" LONG") // 8: parent_uid
                .append(",").append(Properties.AREA_FLAG.name).append(" INT") // 9: area_flag
                .append(",").append(Properties.NAV_ID.name).append(" VARCHAR") // 10: nav_id
                .append(",").append(Properties.PARAM.name).append(" VARCHAR") // 11: param
                .append(",").append(Properties.NAV_TYPE.name).append(" INT") // 12: nav_type
                .append(",").append(Properties.NAV_STATUS.name).append(" INT") // 13: nav_status
                .append(");");
        return b.toString();

    }
}
