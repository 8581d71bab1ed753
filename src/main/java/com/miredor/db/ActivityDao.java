/*
 * Maps ZBActivity objects to rows of the t_activity table through greenDAO's AbstractDao. Writes
 * go through bindValues with statement slots 1 to 14 and reads through readActivity at cursor
 * columns offset+0 to offset+13, so the column order in the CREATE statements, the Properties
 * ordinals, the bind slots and the read offsets must stay aligned. The primary key is the activity
 * id carried by the entity, not a row id made by SQLite. A second statement builder makes a table
 * with the same columns whose name carries the suffix given to the constructor.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.ZBActivity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "t_activity". */
public class ActivityDao extends AbstractDao<ZBActivity, Long> {

    public static final String TABLENAME = "t_activity";
    /**
     * Set only by the three-argument constructor; while it is null, createSuffixedTableSql names
     * the table "t_activity_null".
     */
    public String tableSuffix = null;

    /**
     * Properties of entity ZBActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset read in readActivity and is one less than the slot
         * used in bindValues.
         */
        public final static Property AID = new Property(0, Long.class, "aid", true, "aid");
        public final static Property ACTIVITY_URL = new Property(1, String.class, "activity_url", false, "activity_url");
        public final static Property TITLE = new Property(2, String.class, "title", false, "title");
        public final static Property LOGO_URL = new Property(3, String.class, "logo_url", false, "logo_url");
        public final static Property START_AT = new Property(4, Long.class, "start_at", false, "start_at");
        public final static Property END_AT = new Property(5, Long.class, "end_at", false, "end_at");
        public final static Property MAX_NUMBER = new Property(6, Integer.class, "max_number", false, "max_number");
        public final static Property REGIST_NUMBER = new Property(7, Integer.class, "regist_number", false, "regist_number");
        public final static Property REGIST_START_AT = new Property(8, Long.class, "regist_start_at", false, "regist_start_at");
        public final static Property REGIST_END_AT = new Property(9, Long.class, "regist_end_at", false, "regist_end_at");
        public final static Property REGISTERED = new Property(10, Integer.class, "registered", false, "registered");
        public final static Property STATUS = new Property(11, Integer.class, "status", false, "status");
        public final static Property ORDER_NUMBER = new Property(12, Long.class, "order_number", false, "order_number");
        public final static Property REGIST_URL = new Property(13, String.class, "regist_url", false, "regist_url");
    }


    public ActivityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /**
     * In this class the suffix is read only by createSuffixedTableSql.
     */
    public ActivityDao(DaoConfig config, AbstractDaoSession daoSession, String tableSuffix) {
        super(config, daoSession);
        this.tableSuffix = tableSuffix;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error when the table already exists.
        db.execSQL(createTableSql(ifNotExists));
    }
    
    public static String createTableSql(boolean ifNotExists) {
    	// With true the statement starts "CREATE TABLE IF NOT EXISTS t_activity (aid INTEGER
    	// PRIMARY KEY,activity_url TEXT," and ends ",regist_url TEXT);".
    	String constraint = ifNotExists? "IF NOT EXISTS ": "";
    	StringBuffer builder = new StringBuffer();
    	builder.append("CREATE TABLE ").append(constraint).append(TABLENAME).append(" (");
    	// In SQLite an INTEGER PRIMARY KEY column is the rowid itself, so inserting an aid that
    	// already exists fails on the constraint.
    	builder.append("aid INTEGER PRIMARY KEY"); // 0: aid
    	builder.append(",activity_url TEXT"); // 1: activity_url
    	builder.append(",title TEXT"); // 2: title
    	builder.append(",logo_url TEXT"); // 3: logo_url
    	builder.append(",start_at INTEGER"); // 4: start_at
    	builder.append(",end_at INTEGER"); // 5: end_at
    	builder.append(",max_number INTEGER"); // 6: max_number
    	builder.append(",regist_number INTEGER"); // 7: regist_number
    	builder.append(",regist_start_at INTEGER"); // 8: regist_start_at
    	builder.append(",regist_end_at INTEGER"); // 9: regist_end_at
    	builder.append(",registered INTEGER"); // 10: registered
    	builder.append(",status INTEGER"); // 11: status
    	builder.append(",order_number INTEGER"); // 12: order_number
    	builder.append(",regist_url TEXT"); // 13: regist_url
    	builder.append(");");
    	return builder.toString();    	
    }

    /**
     * Repeats the column list of createTableSql, so a column change must be made in both; a suffix
     * of "7" gives the table t_activity_7.
     */
    public String createSuffixedTableSql(boolean ifNotExists) {
    	String constraint = ifNotExists? "IF NOT EXISTS ": "";
    	StringBuffer builder = new StringBuffer();
    	builder.append("CREATE TABLE ").append(constraint).append(TABLENAME + "_" + tableSuffix).append(" (");
    	builder.append("aid INTEGER PRIMARY KEY"); // 0: aid
    	builder.append(",activity_url TEXT"); // 1: activity_url
    	builder.append(",title TEXT"); // 2: title
    	builder.append(",logo_url TEXT"); // 3: logo_url
    	builder.append(",start_at INTEGER"); // 4: start_at
    	builder.append(",end_at INTEGER"); // 5: end_at
    	builder.append(",max_number INTEGER"); // 6: max_number
    	builder.append(",regist_number INTEGER"); // 7: regist_number
    	builder.append(",regist_start_at INTEGER"); // 8: regist_start_at
    	builder.append(",regist_end_at INTEGER"); // 9: regist_end_at
    	builder.append(",registered INTEGER"); // 10: registered
    	builder.append(",status INTEGER"); // 11: status
    	builder.append(",order_number INTEGER"); // 12: order_number
    	builder.append(",regist_url TEXT"); // 13: regist_url
    	builder.append(");");
    	return builder.toString();    	
    }
    
    public void createSuffixedTable(SQLiteDatabase db) {
    	// Always uses IF NOT EXISTS, so calling it again for an existing table does nothing.
    	db.execSQL(createSuffixedTableSql(true));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZBActivity entity) {
        // Clearing first makes every slot skipped below NULL instead of holding the previous
        // entity's value.
        stmt.clearBindings();
 
        // The key slot is always bound, so every insert writes the entity's own activity id as
        // aid.
        stmt.bindLong(1, entity.getActivity_id());
 
        String activity_url = entity.getUrl();
        if (activity_url != null) {
            stmt.bindString(2, activity_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String logo_url = entity.getLogo();
        if (logo_url != null) {
            stmt.bindString(4, logo_url);
        }
 
        // A null time leaves its slot unbound, which stores NULL.
        if (entity.getStart_at() != null) {
            stmt.bindLong(5, entity.getStart_at());
        }
 
        if (entity.getEnd_at() != null) {
            stmt.bindLong(6, entity.getEnd_at());
        }
 
        // max_number, regist_number, status and order_number are bound with no null check.
        stmt.bindLong(7, entity.getMax_number());
 
        stmt.bindLong(8, entity.getRegist_number());
 
        if (entity.getRegist_start_at() != null) {
            stmt.bindLong(9, entity.getRegist_start_at());
        }
 
        if (entity.getRegist_end_at() != null) {
            stmt.bindLong(10, entity.getRegist_end_at());
        }
 
        // The flag is stored as 1 or 0; readActivity turns exactly 1 back into true.
        stmt.bindLong(11, entity.isRegist() ? 1L: 0L);
 
        stmt.bindLong(12, entity.getStatus());
 
        stmt.bindLong(13, entity.getOrder_number());
 
        String regist_url = entity.getRegist_url();
        if (regist_url != null) {
            stmt.bindString(14, regist_url);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return getActivityKey(cursor, offset);
    }    
    
    /** @inheritdoc */
    @Override
    protected ZBActivity readEntity(Cursor cursor, int offset) {
    	
    	return readActivity(cursor, offset);
    }

    protected Long getActivityKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at the given offset.
        return cursor.getLong(offset + 0);
    } 
    
    @Override
    protected void readEntity(Cursor cursor, ZBActivity entity, int offset) {
    	
    	readActivityInto(cursor, entity, offset);
    }

    /**
     * offset is where this entity's columns begin in the cursor, so the same code works when they
     * are not first in the row.
     */
    protected ZBActivity readActivity(Cursor cursor, int offset) {

        ZBActivity entity = new ZBActivity(); 
        entity.setActivity_id(cursor.getLong(offset + 0));
        // Text columns keep NULL as null through the isNull check.
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart_at(cursor.getLong(offset + 4));
        entity.setEnd_at(cursor.getLong(offset + 5));
        entity.setMax_number(cursor.getInt(offset + 6));
        entity.setRegist_number(cursor.getInt(offset + 7));
        entity.setRegist_start_at(cursor.getLong(offset + 8));
        entity.setRegist_end_at(cursor.getLong(offset + 9));
        // Any stored value other than 1 reads back as false.
        entity.setRegist(cursor.getLong(offset + 10)==1L);
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setOrder_number(cursor.getLong(offset + 12));
        entity.setRegist_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        return entity;
    }
     
    protected void readActivityInto(Cursor cursor, ZBActivity entity, int offset) {
     }
    
    /** @inheritdoc */
    @Override
    protected  Long updateKeyAfterInsert(ZBActivity entity, long rowId) {
        // The entity already holds its key, so the rowId from the insert is not used; for an
        // INTEGER PRIMARY KEY the two are equal anyway.
        return entity.getActivity_id();
    }
      
    /** @inheritdoc */
    @Override
    protected Long getKey(ZBActivity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getActivity_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this entity by key.
        return true;
    }
    
}
