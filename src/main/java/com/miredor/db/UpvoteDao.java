/*
 * Stores upvote records in the t_upvote table and converts rows to and from ZBUpvote objects for
 * greenDAO. Rows come in through readKey and readEntity, values go out through bindValues, and new
 * row ids come back through updateKeyAfterInsert. The content column holds text written from
 * getContentStr and read back by Gson into a Map. Static helpers create and drop the table.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.miredor.model.ZBUpvote;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class UpvoteDao extends AbstractDao {


    /**
     * The Property names differ from the column names: uv_account_id, for example, maps to the
     * upvote_account_id column. Statements use the column name, which must match createTableSql.
     */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public static final Property UPVOTE_ACCOUNT_ID=new Property(1, String.class, "uv_account_id", false, "upvote_account_id");
        public static final Property UPVOTE_ID=new Property(2, String.class, "uv_id", false, "upvote_id");
        public static final Property UPVOTE_TYPE=new Property(3, Integer.class, "uv_type", false, "upvote_type");
        public static final Property UPVOTE_CONTENT = new Property(4, String.class, "upvote_content", false, "upvote_content");
    }
    public static final String TABLENAME="t_upvote";

    public UpvoteDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Integer gives upvote_type INTEGER affinity, and the TEXT column holds the JSON content.
     */
    public static String createTableSql(boolean ifNotExists){
        String ine=ifNotExists? "IF NOT EXISTS ":"";
        StringBuffer s=new StringBuffer();
        s.append("CREATE TABLE ").append(ine).append(TABLENAME).append(" (")
                .append("_id INTEGER PRIMARY KEY").append(",")
                .append("upvote_account_id VARCHAR").append(",")
                .append("upvote_id VARCHAR").append(",")
                .append("upvote_type Integer").append(",")
                .append("upvote_content TEXT").append(");");
        return s.toString();
    }
    public static void createTable(SQLiteDatabase db,boolean ifNotExists){
        String sql=createTableSql(ifNotExists);
        db.execSQL(sql);
    }
    /**
     * ifExists true gives DROP TABLE IF EXISTS t_upvote, which does nothing when the table is
     * absent.
     */
    public static String dropTableSql(boolean ifExists){
        String exists=ifExists? "IF EXISTS ":"";
        return "DROP TABLE "+exists+TABLENAME;
    }
    public static void dropTable(SQLiteDatabase db,boolean ifExists){
        String s=dropTableSql(ifExists);
        db.execSQL(s);
    }
    /**
     * upvote_type is always bound, so this method never leaves it NULL. Every other field is bound
     * only when it is non-null, and the key only when it is above -1.
     */
    protected void bindUpvote(SQLiteStatement stmt,ZBUpvote u){
        stmt.clearBindings();
        if(u.get_key()> -1){
            stmt.bindLong(1, u.get_key());
        }
        if(u.getAccountId()!=null){
            stmt.bindString(2, u.getAccountId());
        }
        if(u.getUpvoteId()!=null){
            stmt.bindString(3, u.getUpvoteId());
        }
        stmt.bindLong(4, u.getUpvoteType());
        if(u.getContentStr()!=null){
            stmt.bindString(5, u.getContentStr());
        }
    }

    protected Long keyOf(ZBUpvote u) {
        return u!=null? Long.valueOf(u.get_key()):null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * upvote_type is read without a null check, matching bindUpvote, which always writes it.
     * Content is parsed only when its column is non-NULL, so a NULL column leaves whatever content
     * a new ZBUpvote starts with.
     */
    protected ZBUpvote readUpvote(Cursor cursor,int offset){
        ZBUpvote u=new ZBUpvote();
        u.set_key(cursor.getLong(offset+0));
        u.setAccountId(cursor.isNull(offset+1)? null:cursor.getString(offset+1));
        u.setUpvoteId(cursor.isNull(offset+2)? null:cursor.getString(offset+2));
        u.setUpvoteType(cursor.getInt(offset+3));
        if(!cursor.isNull(offset+4)){
            // A new Gson instance parses the stored JSON text into the type given by MapTypeToken.
            // Malformed text makes fromJson throw a JsonSyntaxException, which ends the read.
            Map map=(Map) new Gson().fromJson(cursor.getString(offset+4), new MapTypeToken(this).getType());

            u.setContent(map);
        }

        return u;
    }
    protected void readInto(Cursor cursor,ZBUpvote u,int offset){

    }

    protected Long readLongKey(Cursor cursor,int offset){
        return Long.valueOf(cursor.getLong(offset+0));
    }

    /**
     * Copies the row id from the insert onto the entity, so the next bind sends it as _id.
     */
    protected Long assignKey(ZBUpvote u,long rowId){
        u.set_key(rowId);
        return rowId;
    }

    @Override
    protected Object readKey(Cursor cursor, int offset) {
        return readLongKey(cursor,offset);
    }

    @Override
    protected Object readEntity(Cursor cursor, int offset) {
        return readUpvote(cursor, offset);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindUpvote(stmt, (ZBUpvote) entity);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        readInto(cursor, (ZBUpvote) entity, offset);
    }

    @Override
    protected Object getKey(Object entity) {
        return keyOf((ZBUpvote) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKey((ZBUpvote) entity,rowId);
    }
}
