/*
 * Stores ZBComment objects in the t_local_comment table through greenDAO, keyed by the comment's
 * string cid. The account_id column is filled from a DAO-wide accountId, set through setAccountId
 * before saving, not from the comment itself. The author is flattened into name and id columns,
 * and the quoted comment is kept as JSON. On read, the author and quote are rebuilt as new ZBUser
 * and ZBComment.QuotedComment objects, and the stored account id is put back on the comment. One
 * Gson instance made in the constructor serves both directions.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.miredor.model.ZBComment;
import com.miredor.model.ZBUser;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "t_local_comment".
*/
public class LocalCommentDao extends AbstractDao<ZBComment, String> {

    public static final String TABLENAME = "t_local_comment";
    
    /**
     * Written into account_id by bindValues for every save until it is changed. Rows saved while
     * it is null or empty get NULL.
     */
    private String accountId;

    private Gson gson;
    
    /**
     * Properties of entity ZBComment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CID = new Property(0, String.class, "cid", true, "cid");
        public final static Property COMMENT_TYPE = new Property(1, Integer.class, "comment_type", false, "comment_type");
        public final static Property TARGET_ID = new Property(2, Long.class, "target_id", false, "target_id");
        public final static Property CONTENT = new Property(3, String.class, "content", false, "content");
        public final static Property STATUS = new Property(4, Integer.class, "status", false, "status");
        public final static Property UPVOTE = new Property(5, Long.class, "upvote", false, "upvote");
        public final static Property ORDER_NUMBER = new Property(6, Long.class, "order_number", false, "order_number");
        public final static Property CREATED_AT = new Property(7, Long.class, "created_at", false, "created_at");
        public final static Property USER_FROM_NAME = new Property(8, String.class, "user_from_name", false, "user_from_name");
        public final static Property USER_FROM_TD = new Property(9, String.class, "user_from_id", false, "user_from_id");
        public final static Property ACCOUNT_ID = new Property(10, String.class, "account_id", false, "account_id");
        public final static Property QUOTE_COMMENT = new Property(11, String.class, "quote_comment", false, "quote_comment");

    }

    public LocalCommentDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
        // In a new object the field is still null here, so each DAO creates exactly one Gson.
        if (gson == null) {
            gson = new Gson();
        }
    }

    /** Builds the SQL that creates the underlying database table. */
    public static String getCreateTableSql(boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE ")
        .append(constraint)
        .append(TABLENAME)
        .append(" (")
        .append("cid").append(" TEXT PRIMARY KEY")
        .append(",").append("comment_type").append(" INTEGER")
        .append(",").append("target_id").append(" LONG")
        .append(",").append("content").append(" TEXT")
        .append(",").append("status").append(" INTEGER")
        .append(",").append("upvote").append(" INTEGER")
        .append(",").append("order_number").append(" LONG")
        .append(",").append("created_at").append(" LONG")
        .append(",").append("user_from_name").append(" VARCHAR")
        .append(",").append("user_from_id").append(" VARCHAR")
        .append(",").append("account_id").append(" VARCHAR")
        .append(",").append("quote_comment").append(" TEXT")
        .append(");");
        return sql.toString();
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(getCreateTableSql(ifNotExists));
    }

    /** Builds the SQL that drops the underlying database table. */
    public static String getDropTableSql(boolean ifExists) {
        // With ifExists true this gives "DROP TABLE IF EXISTS t_local_comment".
        return "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME;
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL(getDropTableSql(ifExists));
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZBComment entity) {
        stmt.clearBindings();
 
        // After clearBindings, a null cid leaves the primary key column NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

		// The comment type is bound without a null check, so it is always written.
		stmt.bindLong(2, (long)entity.getCommentType());

		Long target_id = entity.getTarget_id();
        if (target_id != null) {
            stmt.bindLong(3, target_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }

        Long upvote = entity.getUpvote();
        if (upvote != null) {
            stmt.bindLong(6, upvote);
        }

        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(7, order);
        }

        Long created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(8, created_at);
        }

		// The author's name and id go into two separate columns. getAccount_from() is dereferenced
		// with no null check, so a comment must carry an author before it is saved.
		if (entity.getAccount_from().getName() != null) {
			stmt.bindString(9, entity.getAccount_from().getName());
		}

        if (entity.getAccount_from().getId() != null) {
            stmt.bindString(10, entity.getAccount_from().getId());
        }

        // TextUtils.isEmpty treats null and "" alike; either one leaves account_id NULL.
        if (!TextUtils.isEmpty(accountId)) {
            stmt.bindString(11, accountId);
        }

        if (entity.getQuote() != null) {
            // The quote is written as JSON with the shared gson and parsed back into
            // ZBComment.QuotedComment in readEntity.
            stmt.bindString(12, gson.toJson(entity.getQuote()));
        }
    }

    /** @inheritdoc */
    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }
        
    /** @inheritdoc */
    @Override
    protected ZBComment readEntity(Cursor cursor, int offset) {
        ZBComment entity = new ZBComment();
        entity.setId(cursor.getString(offset + 0)); // cid
        entity.setCommentType(cursor.getInt(offset + 1)); // comment_type
        // Only target_id turns NULL into null; the other numeric columns go straight through
        // getInt or getLong.
        entity.setTarget_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2)); // target_id
        entity.setContent(cursor.getString(offset + 3)); // content
        entity.setStatus(cursor.getInt(offset + 4)); // status
        entity.setUpvote(cursor.getLong(offset + 5)); // upvote
        entity.setOrder(cursor.getLong(offset + 6)); // order
        entity.setCreated_at(cursor.getLong(offset + 7)); // created_at
        // A new ZBUser is built even when both author columns are NULL, so every comment read here
        // has a non-null getAccount_from().
        ZBUser user = new ZBUser();
        user.setName(cursor.getString(offset + 8));
        user.setId(cursor.getString(offset + 9));
        entity.setAccount_from(user);
        entity.setAccountId(cursor.getString(offset + 10));
        // A NULL or empty quote_comment leaves the quote unset. Any other text is parsed as JSON,
        // and Gson throws if the text is malformed.
        if (!TextUtils.isEmpty(cursor.getString(offset + 11))) {
            entity.setQuote(gson.fromJson(cursor.getString(offset + 11), ZBComment.QuotedComment.class));
        }
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ZBComment entity, int offset) {

    }

    /** @inheritdoc */
    @Override
    protected String getKey( ZBComment entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @SuppressWarnings("unchecked")
	@Override
    protected String updateKeyAfterInsert( ZBComment entity, long rowId) {
        // The key stays the comment's own cid, whatever SQLite row id the insert produced.
        return  entity.getId();
    }
    


    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // true is the flag greenDAO reads to decide whether the entity may be updated after
        // insert.
        return true;
    }
    
}
