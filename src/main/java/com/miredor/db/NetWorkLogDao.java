/*
 * Persists NetWorkLogInfo records into the t_netlog table through greenDAO. Each row holds a
 * network type, URL, parameters, method, response type and code, content length, error message,
 * cost and create times, and an operator name. The key can come from SQLite: bindValues leaves _id
 * NULL when the entity's key is negative, so the INTEGER PRIMARY KEY column takes a new row id.
 * updateKeyAfterInsert copies that row id back onto the entity. Properties ordinals, CREATE TABLE
 * columns, bind indexes and cursor offsets share one order.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.NetWorkLogInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "t_netlog".
*/
public class NetWorkLogDao extends AbstractDao<NetWorkLogInfo, Long> {

    public static final String TABLENAME = "t_netlog";

    /**
     * Properties of entity NetWorkLogInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property NET_TYPE = new Property(1, String.class, "net_type", false, "net_type");
        /**
         * The property name "url" differs from its column "target_url"; SQL must use the column
         * name.
         */
        public final static Property TARGET_URL = new Property(2, String.class, "url", false, "target_url");
        public final static Property PARAMS = new Property(3, String.class, "params", false, "params");
        public final static Property METHOD = new Property(4, String.class, "method", false, "method");
        public final static Property RES_TYPE = new Property(5, String.class, "res_type", false, "res_type");
        public final static Property RESP_CODE = new Property(6, Integer.class, "resp_code", false, "resp_code");
        public final static Property CONTENT_LENGTH = new Property(7, Integer.class, "content_length", false, "content_length");
        public final static Property ERR_MSG = new Property(8, String.class, "err_msg", false, "err_msg");
        public final static Property COST_TIME = new Property(9, Long.class, "cost_time", false, "cost_time");
        public final static Property CREATE_TIME = new Property(10, Long.class, "create_time", false, "create_time");
        public final static Property NET_OPERATORNAME = new Property(11, String.class, "net_operator", false, "net_operator");

    }

    public NetWorkLogDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Builds the SQL that creates the underlying database table. */
    public static String getCreateTableSql(boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuffer sql = new StringBuffer();
        // SQLite accepts the varchar and Integer spellings, giving those columns text and integer
        // affinity.
        sql.append("CREATE TABLE ")
        .append(constraint)
        .append(TABLENAME)
        .append(" (")
        .append("_id").append(" INTEGER PRIMARY KEY")
        .append(",").append("net_type").append(" varchar")
        .append(",").append("target_url").append(" TEXT")
        .append(",").append("params").append(" TEXT")
        .append(",").append("method").append(" varchar")
        .append(",").append("res_type").append(" varchar")
        .append(",").append("resp_code").append(" Integer")
        .append(",").append("content_length").append(" Integer")
        .append(",").append("err_msg").append(" TEXT")
        .append(",").append("cost_time").append(" Integer")
        .append(",").append("create_time").append(" Integer")
        .append(",").append("net_operator").append(" varchar")
        .append(");");
        return sql.toString();
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(getCreateTableSql(ifNotExists));
    }

    /** Builds the SQL that drops the underlying database table. */
    public static String getDropTableSql(boolean ifExists) {
        return "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME;
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL(getDropTableSql(ifExists));
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NetWorkLogInfo entity) {
        stmt.clearBindings();

        // A key of -1 or lower leaves _id unbound, hence NULL, and SQLite assigns the next row id.
        // A key of 0 or more is stored as given, so 7 keeps the row at _id 7.
        long _key = entity.get_key();
        if (_key > -1) {
            stmt.bindLong(1, _key);
        }

 
		 String netType = entity.getNetType();
        if (netType != null) {
            stmt.bindString(2, netType);
        }
 
		String target_url = entity.getUrl();
		if (target_url != null) {
			stmt.bindString(3, target_url);
		}
 
		String params = entity.getParams();
		if (params != null) {
			stmt.bindString(4, params);
		}
 
		String method = entity.getRequestMethod();
		if (method != null) {
			stmt.bindString(5, method);
		}
 
		String res_type = entity.getResType();
		if (res_type != null) {
			stmt.bindString(6, res_type);
		}
 
		// Response code, content length and both times are bound with no null check, so they are
		// always written.
		stmt.bindLong(7, entity.getResponseCode());

		stmt.bindLong(8, entity.getContentLength());
        
		String err_msg = entity.getErrorMsg();
		if (err_msg != null) {
			stmt.bindString(9, err_msg);
		}
 
		stmt.bindLong(10, entity.getCostTime());

		stmt.bindLong(11, entity.getCreateTime());

		String operatorName = entity.getNetOperatorName();
		if(operatorName != null){
			stmt.bindString(12, operatorName);
		}
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
        
    /** @inheritdoc */
    @Override
    protected NetWorkLogInfo readEntity(Cursor cursor, int offset) {
        NetWorkLogInfo entity = new NetWorkLogInfo();
        // The _id read back becomes the entity key, matching what updateKeyAfterInsert set at
        // insert time.
        entity.set_key(cursor.getLong(offset + 0)); // id
        entity.setNetType(cursor.getString(offset + 1)); // net_type
        entity.setUrl(cursor.getString(offset + 2)); // target_url
        // Only params, res_type, err_msg and net_operator are checked for NULL; net_type, url and
        // method go straight to getString.
        entity.setParams(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // params
        entity.setRequestMethod(cursor.getString(offset + 4)); // method
        entity.setResType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); // res_type
        entity.setResponseCode(cursor.getInt(offset + 6)); // resp_code
        entity.setContentLength(cursor.getInt(offset + 7)); // content_length
        entity.setErrorMsg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)); // err_msg
        entity.setCostTime(cursor.getLong(offset + 9)); // cost_time
        entity.setCreateTime(cursor.getLong(offset + 10)); // create_time
        entity.setNetOperatorName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)); // net_operator
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, NetWorkLogInfo entity, int offset) {

    }

    /** @inheritdoc */
    @Override
    protected Long getKey(NetWorkLogInfo entity) {
        // The key is boxed as Long; a null entity gives a null key.
        return entity != null ? Long.valueOf(entity.get_key()) : null;
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NetWorkLogInfo entity, long rowId) {
        // Stores the row id SQLite assigned on the entity, so a record inserted with key -1 that
        // gets row id 15 now carries key 15.
        entity.set_key(rowId);
        return rowId;
    }
    


    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // false is the flag greenDAO reads to decide whether the entity may be updated after
        // insert.
        return false;
    }


}
