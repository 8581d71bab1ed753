/*
 * Stores API sessions, each a session id, account id and device id, in the t_session table and
 * converts rows to and from APISession objects for greenDAO. greenDAO reads rows through readKey
 * and readEntity, fills statements through bindValues and records new row ids through
 * updateKeyAfterInsert. getKey reads the key back. A _key of -1 or less on the object leaves _id
 * unset, so SQLite picks the row id.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.APISession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class SessionDao extends AbstractDao{
    public static final String TABLENAME="t_session";
    /**
     * Ordinal n maps to cursor offset+n and to bind index n+1.
     */
    public static class Properties{
        public static final Property ID=new Property(0,Long.class,"id",true,"_id");
        public static final Property SESSION_ID=new Property(1, String.class, "session_id", false, "session_id");
        public static final Property ACCOUNT_ID=new Property(2, String.class, "account_id", false, "account_id");
        public static final Property DEVICE_ID=new Property(3, String.class, "device_id", false, "device_id");
    }
    public SessionDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object readKey(Cursor cursor, int offset) {
        return readLongKey(cursor,offset);
    }

    @Override
    protected Object readEntity(Cursor cursor, int offset) {
        return readSession(cursor, offset);
    }


    /**
     * With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS t_session. Without it,
     * createTable's execSQL throws when the table already exists.
     */
    public static String createTableSql(boolean ifNotExists){
        String ine=ifNotExists? "IF NOT EXISTS ":"";
        StringBuffer s=new StringBuffer();
        s.append("CREATE TABLE ").append(ine).append(TABLENAME).append(" (")
                .append("_id INTEGER PRIMARY KEY").append(",")
                .append("session_id VARCHAR").append(",")
                .append("account_id VARCHAR").append(",")
                .append("device_id VARCHAR").append(");");
        return s.toString();
    }
    public static void createTable(SQLiteDatabase db,boolean ifNotExists){
        String sql=createTableSql(ifNotExists);
        db.execSQL(sql);
    }
    /**
     * A null text field is left unbound, which after clearBindings stores NULL.
     */
    protected void bindSession(SQLiteStatement stmt,APISession session){
        stmt.clearBindings();
        // A _key of 0 or more is written as the row id. Below that, SQLite assigns one on insert
        // and assignKey copies it back onto the session.
        if(session.get_key()> -1){
            stmt.bindLong(1,session.get_key());
        }
        String id=session.getSession_id();
        if(id!=null){
            stmt.bindString(2,id);
        }
        String account=session.getAccount_id();
        if(account!=null){
            stmt.bindString(3,account);
        }
        String device=session.getDevice_id();
        if(device!=null){
            stmt.bindString(4,device);
        }
    }
    /**
     * A null session gives a key of -1, not null, which is the same value that bindSession treats
     * as having no key.
     */
    protected Long keyOf(APISession session) {
        return session!=null? Long.valueOf(session.get_key()):Long.valueOf(-1L);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindSession(stmt, (APISession) entity);
    }
    /**
     * Builds an APISession from a row starting at offset. NULL text columns become null, and _id,
     * the row id, is read without a null check.
     */
    protected APISession readSession(Cursor c,int offset){
        APISession s=new APISession();
        s.set_key(c.getLong(offset+0));
        s.setSession_id(c.isNull(offset+1)? null:c.getString(offset+1));
        s.setAccount_id(c.isNull(offset+2)? null:c.getString(offset+2));
        s.setDevice_id(c.isNull(offset+3)? null:c.getString(offset+3));
        return s;
    }
    protected Long readLongKey(Cursor cursor,int offset){
        return Long.valueOf(cursor.getLong(offset+0));
    }
    protected void readInto(Cursor cursor,APISession s,int offset){

    }
    protected Long assignKey(APISession s,long rowId){
        s.set_key(rowId);
        return rowId;
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        readInto(cursor, (APISession) entity, offset);
    }

    @Override
    protected Object getKey(Object entity) {
        return keyOf((APISession) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKey((APISession) entity,rowId);
    }
}
